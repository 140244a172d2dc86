/*
 * Applies a kiosk-mode switch sent as a broadcast extra to the application state, then to the
 * kiosk_mode_enabled element of the XML file whose path the application returns. The extra is
 * keyed by a string resource and may be a Boolean, an Integer or a String. Any other type, or a
 * missing extra, ends the call with nothing changed. The file is rewritten only when it parses and
 * contains that element. A failed load or save is logged and does not undo the in-memory change.
 */
package com.symbol.enterprisehomescreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;

import app.support.EhsApplication;
import app.support.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ModifyKioskModeReceiver extends BroadcastReceiver {
	private static final String logTag = HomeScreenActivity.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		try
		{
			Log.d(logTag, intent.getAction());
			String cfgValueName = context.getString(R.string.kioskModeParam_name);
			Boolean newKioskModeVal = false;

			try
			{
				EhsApplication hsApp = (EhsApplication)context.getApplicationContext();
				//Get intent extras
				Bundle paramBundle = intent.getExtras();
				if(paramBundle == null) return;

				//Verify kiosk mode parameter specified
				Object cfgVal = paramBundle.get(cfgValueName);
				if (cfgVal == null) return;

				//Convert parameter value
				if(cfgVal instanceof Boolean)
					newKioskModeVal = (Boolean)cfgVal;
				else if(cfgVal instanceof Integer)
					newKioskModeVal = (((Integer)cfgVal).intValue() != 0);
				else if(cfgVal instanceof String)
				{
					String cfgValStr = (String)cfgVal;
					// Only "true" in any letter case, or exactly "1", enables it; "yes" or " 1"
					// keep the default false.
					if(cfgValStr.equalsIgnoreCase("true") || cfgValStr.equals("1"))
						newKioskModeVal = true;
				}
				else
					return;

				//Update value
				hsApp.setKioskMode(newKioskModeVal);

				String newKioskModeSettingValue = newKioskModeVal ? "1" : "0";

				//Load configuration file
				File f = null;
				Document xmlDoc = null;

				try
				{
					f = new File(hsApp.describeState());
					try
					{
						xmlDoc = XmlUtils.parseXml(f);
					}
					catch(Throwable parseError)
					{
						//Report the underlying failure
						Throwable cause = parseError.getCause();
						// Unwrapping makes the logged message the underlying one. A cause that is
						// not an Exception escapes this catch and reaches the outer Throwable
						// handler.
						throw cause != null ? cause : parseError;
					}
				}
				catch(Exception init)
				{
					Log.d(EhsApplication.logTag, "updateNodeTextValue - " + init.getMessage());
				}
				if(xmlDoc != null)
				{
					try
					{
						//Set new kiosk mode value
						Element newKioskElem = (Element)xmlDoc.getElementsByTagName("kiosk_mode_enabled").item(0);
						if(newKioskElem != null)
						{
							newKioskElem.setTextContent(newKioskModeSettingValue);

							try
							{
								XmlUtils.writeXml(xmlDoc, f);
							}
							catch(Throwable writeError)
							{
								//Report the underlying failure
								Throwable cause = writeError.getCause();
								throw cause != null ? cause : writeError;
							}
						}
					}
					catch(Exception save)
					{
						Log.d(EhsApplication.logTag, "updateNodeTextValue - " + save.getMessage());
					}
				}

				//Print status
				Log.d(logTag, "Changing Kiosk Mode Enable to: " + String.valueOf(newKioskModeVal));
				Log.d(logTag, "GET: " + hsApp.getKioskMode());
			} 
			catch (Exception e)
			{
				Log.d(logTag, "ModifyKioskModeReceiver- onReceive - " + e.getMessage());
			}
		}
		catch (Throwable undeclared)
		{
			// Rethrows anything that is not an Exception unchanged, without onReceive having to
			// declare it.
			throw rethrow(undeclared);
		}
	}

	/** Rethrows any throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
