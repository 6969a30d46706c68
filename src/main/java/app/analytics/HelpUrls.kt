/*
 * Builds help page links from a base page chosen by the default locale plus fragment anchors for
 * numbered sections. It also holds the current region and variation as mutable shared state.
 */
package app.analytics

import app.model.Country
import app.model.UnitVariation
import java.util.Locale

object HelpUrls {

    /**
     * ベースURL（日本語ロケールなら日本語ページ、それ以外は英語ページ）
     */
    fun getBaseUrl(): String {
        // Only a default locale exactly equal to Locale.JAPAN (ja_JP) picks the Japanese page.
        // Plain ja, or Japanese with another region, gets the English one.
        val baseUrl =
            if (Locale.getDefault() == Locale.JAPAN) "https://help-site.example/jpn/index.html"
            else "https://help-site.example/eng/index.html"
        return baseUrl
    }

    var currentRegion = Country.JAPAN
    var currentVariation = UnitVariation.VARIATION_01

    /**
     ベースURLの末尾に #i3 を付与して返却する
     */
    fun getSection3Url(): String {
        return getBaseUrl() + "#i3"
    }

    /**
     ベースURLの末尾に #i5 を付与して返却する
     */
    fun getSection5Url(): String {
        return getBaseUrl() + "#i5"
    }

    /**
     ベースURLの末尾に #i4 を付与して返却する
     */
    fun getSection4Url(): String {
        return getBaseUrl() + "#i4"
    }

    fun getVariation(): UnitVariation {
        return currentVariation
    }

}
