package ralvorix.hweilingsheng;

import android.webkit.WebViewClient;

/** The cartoon screen: its client clicks element 253 once after a site is opened. */
public class HGHDongmanFragment extends HGHWebFragment {

  /** 1 until the first finished load after a site is opened has clicked element 253. */
  public int initScriptPending;

  /** The base of the fragment's web client. */
  public class BaseWebClient extends WebViewClient {
  }

  @Override
  protected WebViewClient client() {
    return new HGHDongmanFragmentWebClient(this);
  }

  @Override
  public void open(int index, String url) {
    // Re-armed on every open, before delegating, so the first load finish after any open clicks
    // once, including when the same site is reopened.
    initScriptPending = 1;
    super.open(index, url);
  }
}
