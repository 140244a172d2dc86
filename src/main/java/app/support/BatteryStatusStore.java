package app.support;

import android.app.Activity;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;

import java.util.ArrayList;

/**
 * Last battery and Wi-Fi values the device reported through its battery and Wi-Fi broadcasts. The quick view
 * screens store what they receive here; the status views read it when they draw.
 */
public class BatteryStatusStore
{
    // highest index of the Wi-Fi signal history (the history keeps SIGNAL_HISTORY_MAX_INDEX + 1 readings)
    public static final int SIGNAL_HISTORY_MAX_INDEX = 9;

    private static BatteryStatusStore instance;

    private int batteryLevel;
    private String batteryHealth = "";
    private String batteryStatus = "";
    private String batteryTemperature = "";
    private String batteryVoltage = "";
    private String batteryTechnology = "";
    private String batteryPower = "";
    private String batteryCapacity = "";
    private String batteryCycleCount = "";
    private String batteryHealthPercentage = "";
    private int batteryInfoType = EhsApplication.TYPE_CHARGE_CYCLE;

    private String wifiState = "";
    private String wifiNetwork = "";
    private String wifiSupplicantState = "";
    private String wifiBssid = "";
    private String wifiSsid = "";
    private String wifiIpAddress = "";
    private String wifiMacAddress = "";
    private String wifiApMacAddress = "";
    private String wifiSignalStrength = "";
    private final ArrayList<Integer> wifiSignalHistory = new ArrayList<Integer>();

    public static synchronized BatteryStatusStore getInstance()
    {
        if (instance == null)
            instance = new BatteryStatusStore();
        return instance;
    }

    public int getBatteryLevel() { return batteryLevel; }
    public void setBatteryLevel(int level) { batteryLevel = level; }

    public String getBatteryHealth() { return batteryHealth; }
    public void setBatteryHealth(String health) { batteryHealth = health; }

    public String getBatteryStatus() { return batteryStatus; }
    public void setBatteryStatus(String status) { batteryStatus = status; }

    public String getBatteryTemperature() { return batteryTemperature; }
    public void setBatteryTemperature(String temperature) { batteryTemperature = temperature; }

    public String getBatteryVoltage() { return batteryVoltage; }
    public void setBatteryVoltage(String voltage) { batteryVoltage = voltage; }

    public String getBatteryTechnology() { return batteryTechnology; }
    public void setBatteryTechnology(String technology) { batteryTechnology = technology; }

    // power source (plugged state)
    public String getBatteryPower() { return batteryPower; }
    public void setBatteryPower(String power) { batteryPower = power; }

    public String getBatteryCapacity() { return batteryCapacity; }
    public void setBatteryCapacity(String capacity) { batteryCapacity = capacity; }

    public String getBatteryCycleCount() { return batteryCycleCount; }
    public void setBatteryCycleCount(String cycles) { batteryCycleCount = cycles; }

    public String getBatteryHealthPercentage() { return batteryHealthPercentage; }
    public void setBatteryHealthPercentage(String percentage) { batteryHealthPercentage = percentage; }

    // EhsApplication.TYPE_CHARGE_CYCLE or EhsApplication.TYPE_HEALTH_PERCENTAGE
    public int getBatteryInfoType() { return batteryInfoType; }
    public void setBatteryInfoType(int type) { batteryInfoType = type; }

    public String getWifiState() { return wifiState; }
    public void setWifiState(String state) { wifiState = state; }

    public String getWifiNetwork() { return wifiNetwork; }
    public void setWifiNetwork(String network) { wifiNetwork = network; }

    public void setSupplicantState(String state) { wifiSupplicantState = state; }

    public void setBssid(String bssid) { wifiBssid = bssid; }

    public String getWifiSsid() { return wifiSsid; }
    public void setWifiSsid(String ssid) { wifiSsid = ssid; }

    public String getWifiIpAddress() { return wifiIpAddress; }
    public void setWifiIpAddress(String address) { wifiIpAddress = address; }

    public String getWifiMacAddress() { return wifiMacAddress; }
    public void setWifiMacAddress(String address) { wifiMacAddress = address; }

    public String getWifiApMacAddress() { return wifiApMacAddress; }
    public void setWifiApMacAddress(String address) { wifiApMacAddress = address; }

    public String getWifiSignalStrength() { return wifiSignalStrength; }
    public void setWifiSignalStrength(String strength) { wifiSignalStrength = strength; }

    /**
     * Adds a signal reading (RSSI) to the history, dropping the oldest one when the history is full.
     */
    public synchronized void setSignalLevel(int rssi)
    {
        wifiSignalHistory.add(rssi);
        while (wifiSignalHistory.size() > SIGNAL_HISTORY_MAX_INDEX + 1)
            wifiSignalHistory.remove(0);
    }

    public synchronized ArrayList<Integer> getWifiSignalHistory()
    {
        return new ArrayList<Integer>(wifiSignalHistory);
    }

    /**
     * Text of a network state, or the fallback if there is none.
     */
    public String describeNetworkState(Activity activity, NetworkInfo.State state, String fallback)
    {
        return state == null ? fallback : state.toString();
    }

    /**
     * Text of a supplicant state, or the fallback if there is none.
     */
    public String describeSupplicantState(Activity activity, SupplicantState state, String fallback)
    {
        return state == null ? fallback : state.toString();
    }
}
