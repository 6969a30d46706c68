package app.model

enum class PrivacyNotice (val url: String){
    /**
     * Some names are countries rather than languages, such as TURKEY and MALAYSIA, and file
     * suffixes do not follow the names (DANISH uses _denish, SWEDISH uses _se). A renamed asset
     * must be changed here by its exact file name.
     */
    GERMAN_AUSTRIA("file:///android_asset/privacy/PrivacyNotice_austria.html"),   //Germany_Austria
    CZECH("file:///android_asset/privacy/PrivacyNotice_cz.html"),         //Czech
    DANISH("file:///android_asset/privacy/PrivacyNotice_denish.html"),    //Denish
    GERMAN("file:///android_asset/privacy/PrivacyNotice_de.html"),        //German
    ENGLISH("file:///android_asset/privacy/PrivacyNotice_en.html"),
    SPANISH("file:///android_asset/privacy/PrivacyNotice_es.html"),       //Spain
    FRENCH("file:///android_asset/privacy/PrivacyNotice_fr.html"),
    HUNGARIAN("file:///android_asset/privacy/PrivacyNotice_hungary.html"),//Hungary
    ITALIAN("file:///android_asset/privacy/PrivacyNotice_it.html"),       //Italy
    DUTCH("file:///android_asset/privacy/PrivacyNotice_nl.html"),        //Netherlands
    DUTCH_BELGIUM("file:///android_asset/privacy/PrivacyNotice_nl_be.html"), //Belgium
    NORWEGIAN("file:///android_asset/privacy/PrivacyNotice_no.html"),   //Norway
    POLISH("file:///android_asset/privacy/PrivacyNotice_pl.html"),      //Poland
    SWEDISH("file:///android_asset/privacy/PrivacyNotice_se.html"),     //Sweden
    SLOVAK("file:///android_asset/privacy/PrivacyNotice_sk.html"),       //Slovak
    TURKEY("file:///android_asset/privacy/PrivacyNotice_tr.html"),       //Turkey
    MALAYSIA("file:///android_asset/privacy/PrivacyNotice_ms_en.html"),  //Malaysia
}
