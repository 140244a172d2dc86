/*
 * Gson maps each JSON key named in a SerializedName annotation onto its public field. Every field
 * is a String, including delay and exclude, so callers must parse any number or flag themselves.
 * Keys absent from the JSON leave their fields null.
 */
package com.symbol.enterprisehomescreen.managedconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Config attributes of an application in an App Config.
 */
public class ApplicationFields {

	/** A user readable name which identifies an application */
	@SerializedName("label")
	public String label;

	@SerializedName("class")
	public String className;

	@SerializedName("package")
	public String packageName;

	@SerializedName("activity")
	public String activity;

	@SerializedName("bundle")
	public String bundle;

	@SerializedName("icon")
	public String icon;

	@SerializedName("icon_ref")
	public String iconRef;

	@SerializedName("pinned_activity")
	public String pinnedActivity;

	@SerializedName("url")
	public String url;

	@SerializedName("uri")
	public String uri;

	@SerializedName("action")
	public String action;

	@SerializedName("delay")
	public String delay;

	@SerializedName("exclude")
	public String exclude;

}
