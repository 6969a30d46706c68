package app.model

/**
 * url is a complete URL, not a relative path, so it can be handed as-is to anything that loads
 * URLs. Every file sits under terms/ and starts with Agreement_, but the rest of the name follows
 * no one scheme. Some names use two-letter codes (de, fr, it), some country names (austria,
 * denmark, hungary), and some a country code plus a language code (th_en, id_id, ae_ar).
 */
enum class TermsUrl(val url: String) {
    /**
     * 日本
     */
    JAPAN("file:///android_asset/terms/Agreement_JP_ja.html"),
    /**
     * アメリカ
     */
    USA("file:///android_asset/terms/Agreement_US_us.html"),
    /**
     * カナダ
     */
    CANADA("file:///android_asset/terms/Agreement_US_ca.html"),
    /**
     * ニュージーランド
     */
    NEW_ZEALAND("file:///android_asset/terms/Agreement_TH_nz.html"),
    /**
     * ベトナム（ベトナム語）
     */
    VIETNAM("file:///android_asset/terms/Agreement_VN_vn.html"),
    /**
     * ベトナム（英語）
     */
    VIETNAM_EN("file:///android_asset/terms/Agreement_VN_en.html"),
    /**
     * フィリピン
     */
    PHILIPPINES("file:///android_asset/terms/Agreement_PH.html"),
    /**
     * ドイツ（オーストリア）
     */
    GERMAN_AUSTRIA("file:///android_asset/terms/Agreement_austria.html"),
    /**
     * チェコ
     */
    CZECH("file:///android_asset/terms/Agreement_cz.html"),
    /**
     * デンマーク
     */
    DANISH("file:///android_asset/terms/Agreement_denmark.html"),
    /**
     * ドイツ
     */
    GERMAN("file:///android_asset/terms/Agreement_de.html"),
    /**
     * 英語
     */
    ENGLISH("file:///android_asset/terms/Agreement_en.html"),
    /**
     * スペイン
     */
    SPANISH("file:///android_asset/terms/Agreement_es.html"),
    /**
     * フランス
     */
    FRENCH("file:///android_asset/terms/Agreement_fr.html"),
    /**
     * ハンガリー
     */
    HUNGARIAN("file:///android_asset/terms/Agreement_hungary.html"),
    /**
     * イタリア
     */
    ITALIAN("file:///android_asset/terms/Agreement_it.html"),
    /**
     * オランダ
     */
    DUTCH("file:///android_asset/terms/Agreement_nl.html"),
    /**
     * オランダ（ベルギー）
     */
    DUTCH_BELGIUM("file:///android_asset/terms/Agreement_nl_be.html"),
    /**
     * ノルウェー
     */
    NORWEGIAN("file:///android_asset/terms/Agreement_no.html"),
    /**
     * ポーランド
     */
    POLISH("file:///android_asset/terms/Agreement_pl.html"),
    /**
     * スウェーデン
     */
    SWEDISH("file:///android_asset/terms/Agreement_se.html"),
    /**
     * スロバキア
     */
    SLOVAK("file:///android_asset/terms/Agreement_sk.html"),
    /**
     * オーストラリア
     */
    AUSTRALIA("file:///android_asset/terms/Agreement_au.html"),
    /**
     * タイ（タイ語）
     */
    THAILAND("file:///android_asset/terms/Agreement_th_th.html"),
    /**
     * タイ（英語）
     */
    THAILAND_EN("file:///android_asset/terms/Agreement_th_en.html"),
    /**
     * インドネシア（英語）
     */
    INDONESIA_EN("file:///android_asset/terms/Agreement_id_en.html"),
    /**
     * インドネシア（インドネシア語）
     */
    INDONESIA("file:///android_asset/terms/Agreement_id_id.html"),
    /**
     * ブラジル
     */
    BRAZIL("file:///android_asset/terms/Agreement_bz_bz.html"),
    /**
     * バーレーン（アラビア語）
     */
    BAHRAIN("file:///android_asset/terms/Agreement_bh_ar.html"),
    /**
     * バーレーン（英語）
     */
    BAHRAIN_EN("file:///android_asset/terms/Agreement_bh_en.html"),
    /**
     * クウェート（アラビア語）
     */
    KUWAIT("file:///android_asset/terms/Agreement_kw_ar.html"),
    /**
     * クウェート（英語）
     */
    KUWAIT_EN("file:///android_asset/terms/Agreement_kw_en.html"),
    /**
     * レバノン（アラビア語）
     */
    LEBANON("file:///android_asset/terms/Agreement_lb_ar.html"),
    /**
     * レバノン（英語）
     */
    LEBANON_EN("file:///android_asset/terms/Agreement_lb_en.html"),
    /**
     * カタール（アラビア語）
     */
    QATAR("file:///android_asset/terms/Agreement_qa_ar.html"),
    /**
     * カタール（英語）
     */
    QATAR_EN("file:///android_asset/terms/Agreement_qa_en.html"),
    /**
     * チュニジア（アラビア語）
     */
    TUNISIA("file:///android_asset/terms/Agreement_tn_ar.html"),
    /**
     * チュニジア（英語）
     */
    TUNISIA_EN("file:///android_asset/terms/Agreement_tn_en.html"),
    /**
     * アラブ首長国連邦（アラビア語）
     */
    UAE("file:///android_asset/terms/Agreement_ae_ar.html"),
    /**
     * アラブ首長国連邦（英語）
     */
    UAE_EN("file:///android_asset/terms/Agreement_ae_en.html"),
    /**
     * トルコ
     */
    TURKEY("file:///android_asset/terms/Agreement_tr.html"),
    /**
     * マレーシア
     */
    MALAYSIA("file:///android_asset/terms/Agreement_ms_en.html")
}
