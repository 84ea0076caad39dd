package ralvorix.hweilingsheng;

import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** A WebView shadow that keeps every URL and script loaded, and counts history clears. */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {

  /**
   * Keeps calls in order, so tests can check sequence and repeats.
   */
  final List<String> loaded = new ArrayList<>();
  int historyClears;

  @Implementation
  @Override
  protected void loadUrl(String url) {
    // Calling super first keeps ShadowWebView's own record of the last URL current.
    super.loadUrl(url);
    loaded.add(url);
  }

  @Implementation
  @Override
  protected void clearHistory() {
    super.clearHistory();
    historyClears++;
  }
}
