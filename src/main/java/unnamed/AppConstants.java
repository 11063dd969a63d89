package unnamed;

public class AppConstants {
    // Address of the API server; tests and the start command point it at the local replacement.
    public static String baseUrl = "http://127.0.0.1:8090/";
}
