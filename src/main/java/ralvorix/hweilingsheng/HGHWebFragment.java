package ralvorix.hweilingsheng;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A fragment that shows one site in a WebView under a bar, and lets its web client reach both
 * through the static accessors webView, siteIndex and views.
 */
public abstract class HGHWebFragment extends Fragment {

  /** Views of the fragment's layout: bar is the bar that the client shows or hides per site. */
  public static class Views {
    public final View bar;
    public final WebView webView;

    Views(View root) {
      bar = root.findViewById(R.id.bar);
      webView = root.findViewById(R.id.web_view);
    }
  }

  /** Set when a site is opened, so that the next history update clears the back list once. */
  public boolean clearHistoryPending;

  /**
   * Stays 0 until open is first called.
   */
  private int index;
  /**
   * Null until onCreateView runs, so webView, views and open must not be used before then.
   */
  private Views views;

  public static WebView webView(HGHWebFragment fragment) {
    return fragment.views.webView;
  }

  /** The index of the site that the fragment opened, its position in the site list. */
  public static int siteIndex(HGHWebFragment fragment) {
    return fragment.index;
  }

  public static Views views(HGHWebFragment fragment) {
    return fragment.views;
  }

  /** The client that injects this fragment's page scripts. */
  protected abstract WebViewClient client();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_web, container, false);
    views = new Views(root);
    // The client's scripts are javascript: URLs, which run only with JavaScript on.
    views.webView.getSettings().setJavaScriptEnabled(true);
    views.webView.setWebViewClient(client());
    return root;
  }

  /** Opens the site at the given index of the site list. */
  public void open(int index, String url) {
    // Index and flag are set before loadUrl so that the client's callbacks for this load already
    // see the new site.
    this.index = index;
    clearHistoryPending = true;
    views.webView.loadUrl(url);
  }
}
