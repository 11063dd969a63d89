package unnamed;

// Session values: the login token and the device ids used by the conversion reports.
public class AppConfigHolder {
    public static String token = "";
    public static String deviceId = "";
    public static String oaid = "";
}
