/*
 * Drives both screens' web clients through finished loads, history updates, load errors and
 * certificate errors, and checks the scripts they inject and the views they show or hide. Each
 * test starts from a fresh launch, so the first site is open and both fragments still have their
 * once-only flags set.
 */
package ralvorix.hweilingsheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import java.util.List;
import org.junit.Test;

/** The two web clients, driven as the browser engine would drive them. */
public class HGHWebClientsTest extends LaunchedAppTest {

  /**
   * The last script of each site's injection, calling hideOther every 100 ms.
   */
  private static final String INTERVAL = "javascript:setInterval(hideOther,100);";

  /** A class name that only each site's own hideOther script holds, in the site list's order. */
  private static final String[] SITE_MARKERS = {
    "'tuxiaobei-mobile mobile-menu'", "'jingang-box'", "'m_head1'", "'tokuwo'"
  };

  /**
   * Clears the recorder first, so the returned list holds only what this one finished load
   * injected.
   */
  private static List<String> scriptsOfFinishedLoad(HGHWebFragment fragment, String url) {
    RecordingWebView recorder = recorder(fragment);
    recorder.loaded.clear();
    finishLoad(fragment, url);
    return recorder.loaded;
  }

  private static String clickedElement(HGHWebFragment fragment) {
    // Each screen's init script clicks a different element, quoted as it appears in the script.
    return fragment instanceof HGHDongmanFragment ? "'253'" : "'164'";
  }

  @Test
  public void finishedLoadOfEachSiteInjectsThatSitesScriptAndShowsTheBarForTheFirstTwo() {
    for (int site = 0; site < SITE_MARKERS.length; site++) {
      // Opening re-arms the dongman screen's once-only init script, so each site's first finished
      // load injects all four scripts.
      chooseSite(site);
      // Set nonzero so the check after the loop proves the client reset it.
      uvaSub.e = 5;
      for (HGHWebFragment fragment : fragments()) {
        WebView webView = HGHWebFragment.webView(fragment);
        // Hidden first, so the assert below proves the finished load made it visible again.
        webView.setVisibility(View.GONE);
        List<String> scripts = scriptsOfFinishedLoad(fragment, recorder(fragment).getLastLoadedUrl());

        assertEquals(4, scripts.size());
        assertTrue(scripts.get(0).startsWith("javascript:function hideOtherinit()"));
        assertTrue(scripts.get(0).contains(clickedElement(fragment)));
        // Only the music screen's init script must hold 'icon'.
        assertTrue(fragment == dongman || scripts.get(0).contains("'icon'"));
        assertEquals("javascript:hideOtherinit();", scripts.get(1));
        assertTrue(scripts.get(2).startsWith("javascript:function hideOther()"));
        assertTrue(scripts.get(2).contains(SITE_MARKERS[site]));
        assertEquals(INTERVAL, scripts.get(3));
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(
            site < 2 ? View.VISIBLE : View.GONE, HGHWebFragment.views(fragment).bar.getVisibility());
      }
      assertEquals(0, uvaSub.e);
    }
  }

  @Test
  public void finishedLoadOfAnotherHostOrNoUrlInjectsNoSiteScript() {
    // A null URL must be handled like an unknown host, with no site script.
    for (String url : new String[] {"https://example.org/", null}) {
      assertTrue(scriptsOfFinishedLoad(dongman, url).stream().noneMatch(s -> s.contains("hideOther(")));
      List<String> scripts = scriptsOfFinishedLoad(uvaSub, url);
      // The music screen still injects its init script and call on any URL, just no site script.
      assertEquals(2, scripts.size());
      assertEquals("javascript:hideOtherinit();", scripts.get(1));
    }
  }

  @Test
  public void dongmanClicksElement253OnlyOnTheFirstFinishedLoadAfterOpening() {
    assertEquals(1, dongman.initScriptPending);
    assertTrue(scriptsOfFinishedLoad(dongman, "https://www.tuxiaobei.com/").get(0).contains("'253'"));
    assertEquals(0, dongman.initScriptPending);
    // A later load on the same site gets no init script at all.
    assertTrue(scriptsOfFinishedLoad(dongman, "https://www.tuxiaobei.com/a")
        .stream().noneMatch(s -> s.contains("hideOtherinit")));
  }

  @Test
  public void historyIsClearedOnceAfterOpeningASite() {
    for (HGHWebFragment fragment : fragments()) {
      WebView webView = HGHWebFragment.webView(fragment);
      assertTrue(fragment.clearHistoryPending);
      client(fragment).doUpdateVisitedHistory(webView, "https://www.tuxiaobei.com/", false);
      assertFalse(fragment.clearHistoryPending);
      // A second update must not clear again, so one clear in total.
      client(fragment).doUpdateVisitedHistory(webView, "https://www.tuxiaobei.com/a", false);
      assertEquals(1, recorder(fragment).historyClears);
    }
  }

  @Test
  public void loadErrorHidesTheWebViewAlsoForTheErrorPageUntilTheNextFinishedLoad() {
    for (HGHWebFragment fragment : fragments()) {
      WebView webView = HGHWebFragment.webView(fragment);
      client(fragment).onReceivedError(webView, -2, "host lookup", "https://www.tuxiaobei.com/");
      assertEquals(View.GONE, webView.getVisibility());
      // The first finished load is taken as the error page's own, so the view stays hidden; the
      // next one shows it.
      finishLoad(fragment, "https://www.tuxiaobei.com/");
      assertEquals(View.GONE, webView.getVisibility());
      finishLoad(fragment, "https://www.tuxiaobei.com/");
      assertEquals(View.VISIBLE, webView.getVisibility());
    }
  }

  @Test
  public void certificateErrorCancelsTheLoad() {
    for (HGHWebFragment fragment : fragments()) {
      boolean[] cancelled = {false};
      SslErrorHandler handler = new SslErrorHandler() {
        @Override
        public void cancel() {
          cancelled[0] = true;
        }
      };
      // A null SslError is passed, so the client must cancel without reading the error.
      client(fragment).onReceivedSslError(HGHWebFragment.webView(fragment), handler, null);
      assertTrue(cancelled[0]);
    }
  }
}
