package ralvorix.hweilingsheng;

import android.webkit.WebViewClient;

/** The music screen, tidied by HGHUVaSubFragmentWebClient. */
public class HGHUVaSubFragment extends HGHWebFragment {

  /** A counter that the client resets to 0 after each finished load. */
  public int e;

  /** The base of the fragment's web client. */
  public class BaseWebClient extends WebViewClient {
  }

  /**
   * Called once per view creation, so each new WebView gets a new client bound to this fragment,
   * which can read and reset e.
   */
  @Override
  protected WebViewClient client() {
    return new HGHUVaSubFragmentWebClient(this);
  }
}
