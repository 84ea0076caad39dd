/*
 * Checks that launching opens the first site in both web screens with JavaScript on and their own
 * clients, and that choosing a site reloads both.
 */
package ralvorix.hweilingsheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;

public class HGHMainActivityTest extends LaunchedAppTest {

  @Test
  public void launchOpensFirstSiteInBothScreensAndChoosingASiteOpensIt() {
    assertEquals(View.VISIBLE, activity.findViewById(R.id.sites).getVisibility());
    assertEquals(HGHDongmanFragmentWebClient.class, client(dongman).getClass());
    assertEquals(HGHUVaSubFragmentWebClient.class, client(uvaSub).getClass());
    for (HGHWebFragment fragment : fragments()) {
      assertTrue(fragment.isVisible());
      assertTrue(HGHWebFragment.webView(fragment).getSettings().getJavaScriptEnabled());
      // Launch selects position 0 without any choice made here.
      assertEquals("https://www.tuxiaobei.com/", recorder(fragment).getLastLoadedUrl());
    }

    // Both screens must load position 2's URL and keep 2 as their site index.
    chooseSite(2);

    for (HGHWebFragment fragment : fragments()) {
      assertEquals("https://m.kugou.com/", recorder(fragment).getLastLoadedUrl());
      assertEquals(2, HGHWebFragment.siteIndex(fragment));
    }
  }
}
