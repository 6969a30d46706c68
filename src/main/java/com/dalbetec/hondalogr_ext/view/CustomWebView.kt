package com.dalbetec.hondalogr_ext.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The WebView of the commentary pages. */
class CustomWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
