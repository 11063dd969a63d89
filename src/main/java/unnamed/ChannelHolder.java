package unnamed;

// The install channel; only "app_vivo" and the Xiaomi channel send conversion reports.
public class ChannelHolder {
    public static String channel = "official";
}
