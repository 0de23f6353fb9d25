/*
 * Hosts CustomTabFragment in a plain FragmentActivity and finds its WebView by walking the view
 * tree. The test calls the WebViewClient's shouldOverrideUrlLoading with hand-built requests and
 * pushes entries into the shadow's history. It checks that a PDF URL starts a viewer intent while
 * an HTML URL starts nothing, that goBack moves to the previous entry, and that a fragment built
 * with goBackIsAllowed = false reports it cannot go back.
 */
package com.gardenor.optimusprime.ui.customTab

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The custom web tab shows its page in a web view, hands PDF links to another app, and back walks its history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomTabFragmentTest {

    /**
     * commitNow attaches the fragment at once; idling then runs posted work so its view tree holds
     * the WebView before the search.
     */
    private fun open(fragment: CustomTabFragment): Pair<FragmentActivity, WebView> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to findWebView(fragment.requireView())!!
    }

    /**
     * Depth-first search returning the first WebView found, or null when the tree has none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A main-frame GET with a user gesture, as a tapped link sends; only the URL differs between
     * calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun pdfLinkGoesToAPdfViewerAndBackWalksTheTabHistory() {
        val fragment = CustomTabFragment.instance()
        val (activity, webView) = open(fragment)
        val client = shadowOf(webView).webViewClient

        client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1:8089/docs/programme.pdf"))
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The MIME type is set so the intent goes to apps that handle PDFs.
        assertEquals("application/pdf", viewer.type)

        client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1:8089/docs/page.html"))
        // No activity for an HTML link; the PDF intent was already taken off the queue, so null
        // means nothing new.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Two entries with b current, so one goBack lands on a.
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:8089/a")
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:8089/b")
        assertTrue(fragment.canGoBack())
        fragment.goBack()
        assertEquals("http://127.0.0.1:8089/a", webView.copyBackForwardList().currentItem?.url)

        // Same history, but built with goBackIsAllowed = false, so canGoBack is false even with
        // two entries.
        val locked = CustomTabFragment(goBackIsAllowed = false)
        val (_, lockedView) = open(locked)
        shadowOf(lockedView).pushEntryToHistory("http://127.0.0.1:8089/a")
        shadowOf(lockedView).pushEntryToHistory("http://127.0.0.1:8089/b")
        assertFalse(locked.canGoBack())
    }
}
