/*
 * Launches the app through its launcher intent under Robolectric, with each WebView shadowed by
 * RecordingWebView, and gives tests both fragments plus helpers that select sites and play the
 * browser engine. A fresh launch runs before each test, so fragment flags and recorded loads start
 * anew.
 */
package ralvorix.hweilingsheng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;
import android.widget.Spinner;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/** Starts the app as a launcher would, with the first site opened, for tests that use its screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public abstract class LaunchedAppTest {

  HGHMainActivity activity;
  HGHDongmanFragment dongman;
  HGHUVaSubFragment uvaSub;

  @Before
  public void launch() {
    Context context = RuntimeEnvironment.getApplication();
    Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // Fails early if the launcher entry is not the main activity.
    assertEquals(HGHMainActivity.class.getName(), launcher.getComponent().getClassName());
    activity = Robolectric.buildActivity(HGHMainActivity.class, launcher).setup().get();
    // Runs tasks posted to the main looper, such as the spinner's initial selection callback, so
    // the fragments have loaded the first site before tests look.
    shadowOf(Looper.getMainLooper()).idle();
    dongman = (HGHDongmanFragment) activity.getFragmentManager().findFragmentById(R.id.dongman);
    uvaSub = (HGHUVaSubFragment) activity.getFragmentManager().findFragmentById(R.id.uvasub);
  }

  HGHWebFragment[] fragments() {
    return new HGHWebFragment[] {dongman, uvaSub};
  }

  void chooseSite(int position) {
    ((Spinner) activity.findViewById(R.id.sites)).setSelection(position);
    // Idled for the same reason: the selection reaches the activity only through the looper.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static RecordingWebView recorder(HGHWebFragment fragment) {
    return Shadow.extract(HGHWebFragment.webView(fragment));
  }

  /** Plays the browser engine: the fragment's client hears that its page finished loading. */
  static void finishLoad(HGHWebFragment fragment, String url) {
    client(fragment).onPageFinished(HGHWebFragment.webView(fragment), url);
  }

  static WebViewClient client(HGHWebFragment fragment) {
    // Read back from the shadow, so tests reach the client without the fragment exposing it.
    return shadowOf(HGHWebFragment.webView(fragment)).getWebViewClient();
  }
}
