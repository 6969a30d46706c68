package app.model

/**
 * Each base URL ends with "/" after v1, so relative endpoint paths resolve under that version
 * segment.
 */
private const val LOR2_SERVER_SINGAPORE = "https://api-th.region-host.example/th/services/mfs/v1/"
private const val LOR2_BASE_IRELAND_REGION = "https://api-eu.region-host.example/eu/services/mfs/v1/"
private const val LOR2_SERVER_SAO_PAULO = "https://api-br.region-host.example/br/services/mfs/v1/"
private const val LOR2_SERVER_TOKYO = "https://api-jp.region-host.example/jp/services/mfs/v1/"
private const val LOR2_SERVER_OHIO = "https://api-us.region-host.example/us/services/mfs/v1/"

enum class ServerRegion ( val serverUrl: String) {

    /**
     * NONE is the only entry without a server URL.
     */
    NONE(""),

    SINGAPORE_REGION(LOR2_SERVER_SINGAPORE),

    IRELAND_REGION(LOR2_BASE_IRELAND_REGION),

    SAO_PAULO_REGION(LOR2_SERVER_SAO_PAULO),

    TOKYO_REGION(LOR2_SERVER_TOKYO),

    OHIO_REGION(LOR2_SERVER_OHIO);

    /**
     * The address the app calls: the system property logr.server (a base URL ending in "/") points
     * every region with a server at another backend, such as a stand-in on this machine.
     */
    val baseUrl: String
        get() = if (this == NONE) serverUrl else System.getProperty(SERVER_PROPERTY) ?: serverUrl

    companion object {
        const val SERVER_PROPERTY = "logr.server"
    }
}
