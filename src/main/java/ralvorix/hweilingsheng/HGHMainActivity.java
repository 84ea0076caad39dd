/*
 * Shows the site list and, on each choice, opens the chosen item's text as a URL in both web
 * fragments together with its list position.
 */
package ralvorix.hweilingsheng;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/** The launcher screen: a site list above the two web fragments, which open the chosen site. */
public class HGHMainActivity extends Activity implements AdapterView.OnItemSelectedListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set first, since it creates the spinner found next and the two fragments
    // that onItemSelected looks up.
    setContentView(R.layout.activity_main);
    ((Spinner) findViewById(R.id.sites)).setOnItemSelectedListener(this);
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    String url = parent.getItemAtPosition(position).toString();
    for (int fragment : new int[] {R.id.dongman, R.id.uvasub}) {
      ((HGHWebFragment) getFragmentManager().findFragmentById(fragment)).open(position, url);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
