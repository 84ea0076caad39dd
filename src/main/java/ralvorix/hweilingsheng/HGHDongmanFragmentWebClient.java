/*
 * Ties a web view's load events to its owning fragment's screen, and rewrites pages from four
 * hosts as they finish loading. When a page finishes, the client does four things in order: it
 * sets the fragment's bar visibility from the site index, runs a one-time click script while the
 * fragment's initScriptPending is 1, shows the web view unless an error came first, and injects a
 * script for each matching host that hides or relabels page elements every 100 ms. Two flags on
 * the fragment are read and reset here: clearHistoryPending in doUpdateVisitedHistory and
 * initScriptPending in onPageFinished. The private loadFailed flag links onReceivedError to the
 * next onPageFinished, so it only has an effect when the error arrives before that finish.
 */
package ralvorix.hweilingsheng;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * Extends BaseWebClient, an inner class of HGHDongmanFragment, so each instance is bound to one
 * fragment. It reaches that fragment's web view, bar and site index through the static helpers
 * HGHDongmanFragment.webView, views and siteIndex, always passing the stored fragment. Callbacks
 * not overridden here keep the base class's handling.
 */
public class HGHDongmanFragmentWebClient extends HGHDongmanFragment.BaseWebClient {

  /**
   * The fragment whose web view, bar and flags every callback reads and changes. It is the same
   * object given as the enclosing instance in the constructor, so this field and the inherited
   * outer reference name one fragment. Being final, it cannot be repointed after construction.
   */
  public final HGHDongmanFragment fragment;

  /** Set by onReceivedError and cleared by the next onPageFinished, which is the error page's. */
  private boolean loadFailed;

  /**
   * The fragment argument must not be null. The qualified super call dereferences it as the
   * enclosing instance, and under the language rules a null there raises a NullPointerException
   * before the field below is assigned.
   */
  public HGHDongmanFragmentWebClient(HGHDongmanFragment fragment) {
    // BaseWebClient is a non-static inner class of HGHDongmanFragment, so its constructor needs an
    // enclosing fragment instance. This qualified superclass call supplies the same fragment that
    // the next line stores, which keeps the inherited outer reference and the public field
    // consistent.
    fragment.super();
    // Stored so the callbacks can pass the fragment to the static helpers
    // HGHDongmanFragment.webView, views and siteIndex, and can read and reset its public flags.
    this.fragment = fragment;
  }

  /**
   * Runs each time the web view records a visited URL, which happens after the new page's entry is
   * in the back/forward list. Clearing the history at this point leaves the newly loaded page as
   * the only entry. Back navigation therefore cannot return to pages that were loaded before the
   * fragment asked for the reset.
   */
  @Override
  public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    super.doUpdateVisitedHistory(view, url, isReload);
    // One-shot request: the flag is cleared before clearHistory is called. Only the first history
    // update after the fragment sets clearHistoryPending causes a clear, and later navigations
    // build history normally until the flag is set to true again.
    if (fragment.clearHistoryPending) {
        fragment.clearHistoryPending = false;
        // Clears the history of the web view returned by HGHDongmanFragment.webView for this
        // fragment, not the view argument passed to this callback.
        HGHDongmanFragment.webView(fragment).clearHistory();
    }
  }

  /**
   * Runs when a page load finishes, and keeps a fixed order: bar visibility, base handling, the
   * one-time click, web view visibility, then the per-host scripts. Each javascript: load runs in
   * the current page in the order it is issued, so a script that defines a function always runs
   * before the load that calls it. Functions and timers created by these scripts belong to the
   * loaded document. They end when the web view moves to a new document, whose own finish injects
   * fresh ones.
   */
  @Override
  public void onPageFinished(WebView webView, String url) {
    // Only values 0 and 1 from HGHDongmanFragment.siteIndex show the bar; every other value hides it.
    if (HGHDongmanFragment.siteIndex(fragment) == 0 || HGHDongmanFragment.siteIndex(fragment) == 1) {
      // Example: with siteIndex 0 or 1 the bar becomes VISIBLE here; with siteIndex 2 the else
      // branch runs instead. The bar is updated on every finished load, including the finish of an
      // error page, so its state always follows the index current at that moment.
      HGHDongmanFragment.views(fragment).bar.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the hidden bar also takes no room in the layout.
      HGHDongmanFragment.views(fragment).bar.setVisibility(View.GONE);

    }
    // Base class handling runs after the bar is set and before any script is injected into the
    // page.
    super.onPageFinished(webView, url);
    // One-shot step: initScriptPending is reset to 0 below, so the element with id 253 is clicked
    // after only one finished load, not after every load.
    if (fragment.initScriptPending == 1) {
      // Defines hideOtherinit in the page's global scope. The function clicks the element with id
      // 253 only if the document contains one, so a page without it makes the call do nothing
      // instead of throwing. The definition and the call are two separate loads, and the call must
      // come second because the function exists only after this script has run.
      webView.loadUrl("javascript:" +
          "function hideOtherinit() {" +
          "if(document.getElementById('253'))" +
          "document.getElementById('253').click();" +
          "}");
      // Calls the function defined just above, once, with no timer. Content that appears later in
      // the page is not clicked.
      webView.loadUrl("javascript:hideOtherinit();");
      // Resetting the flag right after both loads are queued consumes the request even when the
      // page had no element with id 253. No retry happens on later loads unless the fragment sets
      // initScriptPending back to 1.
      fragment.initScriptPending = 0;
    }
    // The web view is shown on every successful finish. The finish that follows onReceivedError
    // is the error page's, so the web view stays hidden for it.
    if (!loadFailed) HGHDongmanFragment.webView(fragment).setVisibility(View.VISIBLE);
    // Cleared after every finish so that the flag covers exactly one page. Example: a failed load
    // sets it, the error page's finish leaves the web view hidden and clears it, and the next load
    // that finishes without an error shows the web view again.
    loadFailed = false;
    // Each site gets a script that hides its app banners, download prompts and VIP-only items, re-run every 100 ms.
    // Site scripts are chosen by substring match on the URL, so a URL containing several of these
    // host strings gets each matching script in turn. Each script defines hideOther, and the last
    // one defined replaces the earlier ones.
    if (url != null && url.contains("www.tuxiaobei.com")) {
      // Hides the mobile menu, the logo and the footer on this host, and hides conBox only while a
      // 'swiper-container slideBox' element is present in the document. A space-separated name in
      // getElementsByClassName matches elements that carry all of the listed classes, in any
      // order. Each hide first checks that the element exists, so a page without it is skipped
      // without an error. Only the first match, index 0, of each class is hidden.
      webView.loadUrl("javascript:" +
      "function hideOther() {" +
      "if(document.getElementsByClassName('tuxiaobei-mobile mobile-menu')[0])" +
        "document.getElementsByClassName('tuxiaobei-mobile mobile-menu')[0].style.display='none';" +
      "if(document.getElementsByClassName('logo')[0])" +
        "document.getElementsByClassName('logo')[0].style.display='none';" +
      "if(document.getElementsByClassName('swiper-container slideBox').length>0){" +
        "if(document.getElementsByClassName('conBox')[0])" +
          "document.getElementsByClassName('conBox')[0].style.display='none';" +
      "}" +
      "if(document.getElementsByClassName('footer')[0])" +
        "document.getElementsByClassName('footer')[0].style.display='none';" + 
      "}");
      // Calls hideOther every 100 ms for the life of the page, so elements the page adds after
      // loading are hidden within a tick. setInterval takes the function object that hideOther
      // names at this moment, so a timer already running keeps calling its own version even if a
      // later host block redefines hideOther. If one call throws, the rest of that call is skipped
      // but the interval keeps firing.
      webView.loadUrl("javascript:setInterval(hideOther,100);");
    }
    // Matches any URL containing this host string anywhere, including in its path or query, not
    // only the host part.
    if (url != null && url.contains("music.91q.com")) {
      // Hides header, app download and VIP elements on this host and relabels VIP markers. In the
      // first 'jingang-box' only the item at index 2, the third one, is hidden. The icon-tool loop
      // starts at index 4 and stops before the last index: with 7 icons it hides indices 4 and 5
      // and keeps 0 to 3 and 6, and with 5 or fewer icons it hides none. Every 'vip-icon' and the
      // first span in the first 'author' get the same fixed text label. Because var is
      // function-scoped, each repeated var box and the bare box= assignment reuse one local
      // variable, which is reassigned before each use.
      webView.loadUrl("javascript:" +
      "function hideOther() {" + 
      "if(document.getElementsByClassName('jingang-box').length>0){" +
      "var box=document.getElementsByClassName('jingang-box');" +
      "if(box[0].getElementsByClassName('item').length>0){" +
      "var item=box[0].getElementsByClassName('item');" +
      "for(var i = 0;i<(item.length);i++)" +
      "{if(i==2)" +
      "item[i].style.display='none';" +
      "}" +
      "}" +
      "}" +
        "if(document.getElementsByClassName('header-bar-fixed')[0])" + 
        "document.getElementsByClassName('header-bar-fixed')[0].style.display='none';" +
      "if(document.getElementsByClassName('downapp')[0])" +
      "document.getElementsByClassName('downapp')[0].style.display='none';" +
      "if(document.getElementsByClassName('more').length>0){" +
      "var box=document.getElementsByClassName('more');" +
      "for(var i = 0;i<(box.length);i++)" +
      "{if(box[i])" +
      "box[i].style.display='none';" +
      "}" +
      "}" +
      "if(document.getElementsByClassName('btn').length>0){" +
      "var box=document.getElementsByClassName('btn');" +
      "for(var i = 0;i<(box.length);i++)" +
      "{if(box[i])" +
      "box[i].style.display='none';" +
      "}" +
      "}" +
      "if(document.getElementsByClassName('bottom-bar').length>0)" +
      "                               {" +
      "                                                                                       var inner=document.getElementsByClassName('bottom-bar');" +
      "                                if(inner[0].getElementsByClassName('safe-area-inset').length>0)" +
      "                         {" +
      "                                                                                       var topb=inner[0].getElementsByClassName('safe-area-inset');" +
      "                            if(topb[0].getElementsByClassName('left').length>0)" +

      "                                     {" + 

      "                                                                                       var btn=topb[0].getElementsByClassName('left');" + 
      "                                                                 if(btn[0])" + 
      "                                                  btn[0].style.display='none';" +
      "                                      }                                                                                        }                                                                                        }" +

      "                                                                                       if(document.getElementsByClassName('show-more')[1])" +
      "                                      document.getElementsByClassName('show-more')[1].style.display='none';" + 

      "                                                                                       if(document.getElementsByClassName('icon-tool').length>0)" +
      "                                {" +
      "                                                                                       var box=document.getElementsByClassName('icon-tool');" +
      "                                                                                        for(var i = 4;i<(box.length-1);i++)" +
      "                                                     {" + 
      "                                                                                       if(box[i])" + 
      "                         box[i].style.display='none';" +
      "                                                }                                                                                        }                                                                                        " +

      "                                                                                       if(document.getElementsByClassName('th-msgbox-wrapper')[0])" + 
      "                              document.getElementsByClassName('th-msgbox-wrapper')[0].style.display='none';" +

      "                                                                                       if(document.getElementsByClassName('num-wrap')[0])" + 
      "                                       document.getElementsByClassName('num-wrap')[0].style.display='none';" + 

      "                                                                                       if(document.getElementsByClassName('viptips-wrapper').length>0)" + 
      "                         {" + 
      "                                                                                      var box=document.getElementsByClassName('viptips-wrapper');" +
      "                                                                                        for(var i = 0;i<(box.length);i++)" +
      "                         {" + 
      "                         if(box[i])" +
      "                         box[i].style.display='none';" +
      "                                                                                        }" +
      "                                                                                       }                                                                                        " +

      "                                                                                       if(document.getElementsByClassName('vip-icon').length>0)" +
      "                                 {" +
      "                                                                                       var box=document.getElementsByClassName('vip-icon');" +
      "                                                                                       for(var i = 0;i<(box.length);i++)" +
      "                         {" + 
      "                          if(box[i])" +
      "                                                     box[i].innerHTML = '试听';" +
      "                                                                                        }                                                                                        }                                                                                        " +
      "                                                                                       if(document.getElementsByClassName('author').length>0)                                   {" +
      "                                                                                       box=document.getElementsByClassName('author');" +
      "                                                                                       if(box[0].getElementsByTagName('span').length>0)" +
      "                                         {" +
      "                                                                                       var portal=box[0].getElementsByTagName('span');" +
      "                                                                   if(portal[0])" +
      "                                            portal[0].innerHTML = '试听';" +
      "                                       }                                                                                        }                                                                                        }");
      // Starts this host's timer. The relabels run again on every tick, so a label the page
      // re-renders is replaced again within 100 ms. An element the page shows again is hidden
      // again in the same way.
      webView.loadUrl("javascript:setInterval(hideOther,100);");
    }
    // Like the other host checks, this is a substring test on the whole URL, so a matching string
    // in a query parameter also selects this script.
    if (url != null && url.contains("m.kugou.com")) {
      // Hides headers, banners, app download and open-app buttons, comment and similar-song
      // sections, VIP dialogs and download buttons on this host, and replaces some dialog and
      // title texts. Class tokens are matched exactly, so a check whose class is missing from the
      // page finds nothing and leaves that element alone without an error. The trailing space in
      // 'Bar_menuItem__2_1_i ' is dropped when the string is split into tokens. Indexed checks aim
      // at one occurrence: 'm_cm_title1'[4] is the fifth element with that class, and 'btn
      // btn-primary' hides only indices 1 and 2. A few names are checked twice, and the second
      // check finds the element already hidden.
      webView.loadUrl("javascript:" +
      "function hideOther() {" +
      "if(document.getElementsByClassName('m_head1')[0])" +
      "                                                                document.getElementsByClassName('m_head1')[0].style.display='none';" +
      "   if(document.getElementsByClassName('CommonHeaderInfo_banner_wrap__56nCx')[0])" +
      "                                                                document.getElementsByClassName('CommonHeaderInfo_banner_wrap__56nCx')[0].style.display='none';" +    
      "   if(document.getElementsByClassName('SingerInfo_honor__11AaZ')[0])" +
      "                                                                document.getElementsByClassName('SingerInfo_honor__11AaZ')[0].style.display='none';" +
      "   if(document.getElementsByClassName('AlbumWrap_album__2i4JB')[0])" +
      "                                                                document.getElementsByClassName('AlbumWrap_album__2i4JB')[0].style.display='none';" +  
      "   if(document.getElementsByClassName('VideoWrap_video__1mZnp')[0])" +
      "                                                                document.getElementsByClassName('VideoWrap_video__1mZnp')[0].style.display='none';" +  
      "   if(document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0])" +
      "                                                                document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0].style.display='none';" +
      "   if(document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0])" +
      "                                                                document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0].style.display='none';" + 
      "   if(document.getElementsByClassName('mod_user_area')[0])" +
      "                                                                document.getElementsByClassName('mod_user_area')[0].style.display='none';" + 
      "   if(document.getElementsByClassName('mod_advertisement')[0])" +
      "                                                                document.getElementsByClassName('mod_advertisement')[0].style.display='none';" +  
      "   if(document.getElementsByClassName('floating-btn')[0])" +
      "                                                           document.getElementsByClassName('floating-btn')[0].style.display='none';" +
      "                                         if(document.getElementById('mod_down_2'))" +
      "                                                                        document.getElementById('mod_down_2').style.display='none';" +       
      "                                                      if(document.getElementById('mod_down_1'))" +
      "                                                                        document.getElementById('mod_down_1').style.display='none';" + 
      "                                         if(document.getElementsByClassName('openAppBtn')[0])" +
      "                                                            document.getElementsByClassName('openAppBtn')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('Bar_menuItem__2_1_i ')[1])" +

      "                                                   document.getElementsByClassName('Bar_menuItem__2_1_i ')[1].style.display='none';" +

      "                                 if(document.getElementsByClassName('Index_footer__3wjL_')[0])" +

      "                                                    document.getElementsByClassName('Index_footer__3wjL_')[0].style.display='none';" +
      "                                  if(document.getElementsByClassName('CommonHeaderInfo_focus_btn__1Z1ZC')[0])" +

      "                                      document.getElementsByClassName('CommonHeaderInfo_focus_btn__1Z1ZC')[0].style.display='none';" +
      "                    if(document.getElementsByClassName('SongWrap_btn_load_more__1eG1k')[0])" +

      "                                          document.getElementsByClassName('SongWrap_btn_load_more__1eG1k')[0].style.display='none';" +
      "                        if(document.getElementsByClassName('BoxQA_box_qa__6IrVt')[0])" +

      "                                                    document.getElementsByClassName('BoxQA_box_qa__6IrVt')[0].style.display='none';" +
      "                                  if(document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0])" +

      "                                              document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0].style.display='none';" +
      "                            if(document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0])" +

      "                                         document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0].style.display='none';" +
      "                       if(document.getElementById('toastCover'))" +

      "                                                                        document.getElementById('toastCover').innerHTML = '内容更新中，敬请期待！';" +
      "                                      if(document.getElementsByClassName('TitleLine_more_btn__1zmjT')[0])" +
      "                                              document.getElementsByClassName('TitleLine_more_btn__1zmjT')[0].style.display='none';" +
      "                            if(document.getElementsByClassName('tsh_d1_d2_d1')[0])" +
      "                                                           document.getElementsByClassName('tsh_d1_d2_d1')[0].style.display='none';" +
      "                                         if(document.getElementsByClassName('mod_pic g download-app')[0])" +
      "                                                 document.getElementsByClassName('mod_pic g download-app')[0].style.display='none';" +
      "                               if(document.getElementsByClassName('play_all download-app')[0])" +
      "                                                  document.getElementsByClassName('play_all download-app')[0].style.display='none';" +
      "                                if(document.getElementsByClassName('mod_list_loading')[0])" +
      "                                                       document.getElementsByClassName('mod_list_loading')[0].style.display='none';" +
      "                                     if(document.getElementsByClassName('tsm_comm_foot_i1')[0])" +

      "                                                       document.getElementsByClassName('tsm_comm_foot_i1')[0].style.display='none';" +
      "                                     if(document.getElementsByClassName('tsm_comm_foot_a1 download-app')[0])" +

      "                                          document.getElementsByClassName('tsm_comm_foot_a1 download-app')[0].style.display='none';" +
      "                        if(document.getElementsByClassName('morelrc')[0])" +
      "                                                                document.getElementsByClassName('morelrc')[0].style.display='none';" +
      "                                              if(document.getElementsByClassName('morelrc test')[0])" +

      "                                                           document.getElementsByClassName('morelrc test')[0].style.display='none';" +
      "                                         if(document.getElementById('addlike'))" +
      "                                                                           document.getElementById('addlike').style.display='none';" +   
      "                                                         if(document.getElementById('commentIcon'))" +
      "                                                                       document.getElementById('commentIcon').style.display='none';" + 
      "                                                     if(document.getElementById('mod_down_2'))" +
      "                                                                        document.getElementById('mod_down_2').style.display='none';" +       
      "                                                      if(document.getElementById('mod_down_1'))" +
      "                                                                        document.getElementById('mod_down_1').style.display='none';" + 
      "                                                      if(document.getElementsByClassName('mod_similar')[0])" +
      "                                                            document.getElementsByClassName('mod_similar')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('mod_comment')[0])" +
      "                                                            document.getElementsByClassName('mod_comment')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('mod_singer')[0])" +
      "                                                             document.getElementsByClassName('mod_singer')[0].style.display='none';" + 
      "                                           if(document.getElementsByClassName('mod_video')[0])" +
      "                                                              document.getElementsByClassName('mod_video')[0].style.display='none';" +  
      "                                            if(document.getElementsByClassName('openAppBtn1')[0])" +
      "                                                            document.getElementsByClassName('openAppBtn1')[0].style.display='none';" + 
      "                                          if(document.getElementsByClassName('openAppBtn')[0])" +
      "                                                            document.getElementsByClassName('openAppBtn')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('modeTagWrap')[0])" +
      "                                                            document.getElementsByClassName('modeTagWrap')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('FocusBtn_focus_btn__3QgWr')[0])" +
      "                                                            document.getElementsByClassName('FocusBtn_focus_btn__3QgWr')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('CommonHeaderInfo_banner_wrap__3Irx7')[0])" +
      "                                                            document.getElementsByClassName('CommonHeaderInfo_banner_wrap__3Irx7')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('SingerInfo_honor__1Zbm9')[0])" +
      "                                                            document.getElementsByClassName('SingerInfo_honor__1Zbm9')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('BoxQA_box_qa__268ZQ')[0])" +
      "                                                            document.getElementsByClassName('BoxQA_box_qa__268ZQ')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('AlbumWrap_album__3gNXZ')[0])" +
      "                                                            document.getElementsByClassName('AlbumWrap_album__3gNXZ')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('VideoWrap_video__1DiHG')[0])" +
      "                                                            document.getElementsByClassName('VideoWrap_video__1DiHG')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('CommonHeaderInfo_focus_btn__3Lm2n')[0])" +
      "                                                            document.getElementsByClassName('CommonHeaderInfo_focus_btn__3Lm2n')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('TitleLine_more_btn__9qedt')[0])" +
      "                                                            document.getElementsByClassName('TitleLine_more_btn__9qedt')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('SongWrap_btn_load_more__1C0Km')[0])" +
      "                                                            document.getElementsByClassName('SongWrap_btn_load_more__1C0Km')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('similar_song_list')[0])" +
      "                                                      document.getElementsByClassName('similar_song_list')[0].style.display='none';" +
      "                                    if(document.getElementsByClassName('selfpublish')[0])" +
      "                                                            document.getElementsByClassName('selfpublish')[0].style.display='none';" +
      "                                          if(document.getElementsByClassName('m_cm_title1_h21')[2])" +
      "                                                        document.getElementsByClassName('m_cm_title1_h21')[2].innerHTML = '音乐热歌榜';" +
      "                                  if(document.getElementsByClassName('ploading-done')[0])" +
      "                                                          document.getElementsByClassName('ploading-done')[0].innerHTML = '客官到底了';" +
      "                                    if(document.getElementsByClassName('dialog-bd')[1])" +
      "                                                              document.getElementsByClassName('dialog-bd')[1].innerHTML = '飞速更新中...敬请期待！';" +
      "                           if(document.getElementsByClassName('btn btn-default js-dialog-hide')[1])" +
      "                                         document.getElementsByClassName('btn btn-default js-dialog-hide')[1].innerHTML = '返回';" +
      "                         if(document.getElementsByClassName('btn btn-primary')[1])" +
      "                                                        document.getElementsByClassName('btn btn-primary')[1].style.display='none';" +
      "                                      if(document.getElementsByClassName('ft-icon-download js-dialog-show')[0])" +
      "                                        document.getElementsByClassName('ft-icon-download js-dialog-show')[0].style.display='none';" +
      "                      if(document.getElementsByClassName('logo')[0])" +
      "                                                                   document.getElementsByClassName('logo')[0].style.display='none';" + 
      "                                                 if(document.getElementsByClassName('download-app js-downloadApp')[0])" +
      "                                            document.getElementsByClassName('download-app js-downloadApp')[0].style.display='none';" +  
      "                          if(document.getElementsByClassName('download-box js-dialog-show')[0])" +
      "                                            document.getElementsByClassName('download-box js-dialog-show')[0].style.display='none';" +
      "                          if(document.getElementsByClassName('m_cm_title1')[4])" +
      "                                                            document.getElementsByClassName('m_cm_title1')[4].style.display='none';" +
      "                                          if(document.getElementsByClassName('m_cm_item1warp')[2])" +
      "                                                         document.getElementsByClassName('m_cm_item1warp')[2].style.display='none';" +
      "                                       if(document.getElementsByClassName('m_head2_d1_a1')[5])" +
      "                                                          document.getElementsByClassName('m_head2_d1_a1')[5].style.display='none';" +
      "                                        if(document.getElementById('_mHome'))" +
      "                                                                        document.getElementById('_mHome').style.display='none';" +
      "                                                      if(document.getElementById('_mRank'))" +
      "                                                                        document.getElementById('_mRank').style.display='none';" + 
      "                                                      if(document.getElementsByClassName('floating-btn')[0])" +
      "                                                           document.getElementsByClassName('floating-btn')[0].style.display='none';" +
      "                                         if(document.getElementsByClassName('btn btn-primary')[2])" +
      "                                                        document.getElementsByClassName('btn btn-primary')[2].style.display='none';" +
      "                                      if(document.getElementsByClassName('dialog-bd')[2])" +
      "                                                              document.getElementsByClassName('dialog-bd')[2].innerHTML = '内容更新中，敬请期待！';" +
      "                            if(document.getElementsByClassName('m_footer1')[0])" +
      "                                                              document.getElementsByClassName('m_footer1_i1')[0].style.display='none';" + 
      "                                         if(document.getElementsByClassName('m_warp_a1_i1')[0])" +
      "                                                              document.getElementsByClassName('m_warp_a1_i1')[0].style.display='none';" + 
      "                                         if(document.getElementsByClassName('m_footer1_a1 download-app _homeFootBtn')[0])" +
      "               document.getElementsByClassName('m_footer1_a1 download-app _homeFootBtn')[0].style.display='none';" +
      "               if(document.getElementsByClassName('vip-dialog').length>0)" +
      "     {" + 
      "          var box=document.getElementsByClassName('vip-dialog');" +
      
      "            for(var i = 0;i<(box.length);i++)" +
      "                                                                                {" +
      "                                                                                if(box[i])" +
      "               box[i].style.display='none';" +
      "                                                                                }" +
      "                                                                                } " + 
    " if(document.getElementsByClassName('panel-songs-item-download').length>0)" +
      "         {" + 
      "    var box=document.getElementsByClassName('panel-songs-item-download');" +
      
      "                for" +
      "      (var i = 0;i<(box.length);i++){if(box[i])" +
      "  box[i].style.display='none';     }" + 
      "                                                                                }" +







      "                             if(document.getElementsByClassName('panel-songslist').length>0)" +
      "                                                  {" + 
      "                                                                                       var box=document.getElementsByClassName('panel-songslist');" +
      "                   if(box[0].getElementsByTagName('a').length>0)" +
      "                                         {" + 
      "                                                                                       var sli=box[0].getElementsByTagName('a');" +
      "                     for(var i = 0;i<(sli.length);i++)" +
      "                                                                                {" + 
      "                                                                                       if(sli[i].getElementsByClassName('panel-songslist-item').length>0)" +
      "                                               {" + 
      "                                                                                       var coverbox=sli[i].getElementsByClassName('panel-songslist-item');" +
      "                                              if(coverbox[0].getElementsByTagName('img').length>0)" +
      "                                                             {" + 
      "                                                                                       var cover=coverbox[0].getElementsByTagName('img');" +
      "                         if(cover[0])" +
      "                                             cover[0].style.display='none';" +
      "               if(cover[1])                                                           cover[1].style.display='none';" +
      "                                         }" +
      "                                               }" +
      "                                                          }" +
      "                                       }" +
      "                                                }" +
      "                                                if(document.getElementsByClassName('panel-songslist').length>0)" +
      "                                                  {" + 
      "                                                                                       var box=document.getElementsByClassName('panel-songslist');" +
      "                   if(box[0].getElementsByTagName('a').length>0)" +
      "                                         {" + 
      "                                                                                       var sli=box[0].getElementsByTagName('a');" +
      "                     for(var i = 0;i<(sli.length);i++)" +
      "                                                                                {" + 
      "                                                                                       if(sli[i].getElementsByTagName('li').length>0)" +
      "                                                                   {" + 
      "                                                                                       var coverbox=sli[i].getElementsByTagName('li');" +
      "                                                                  if(coverbox[0].getElementsByClassName('panel-songs-item-name btn_play').length>0)" +
      "                                {" + 
      "                                                                                       var cover=coverbox[0].getElementsByClassName('panel-songs-item-name btn_play');" +
      "                                  if(cover[0].getElementsByTagName('div').length>0)" +
      "                                                                {" + 
      "                                                                                       var locked=cover[0].getElementsByTagName('div');" +
      "                                                                 if(locked[0].getElementsByTagName('img').length>0)" +
      "                                                               {" + 
      "                                                                                       var lockeddd=locked[0].getElementsByTagName('img');" +
      "                                                              if(lockeddd[0])" + 
      "                                                                 lockeddd[0].style.display='none';" +
      "                                                                 }" + 
      "                                                                 }" + 
      "                                                                 }" + 
      "                                                                 }" + 
      "                                                                 }" +
      "                                                                 }" +
      "                                                                 }" +
      "                                                                 if(document.getElementsByClassName('panel-img-list singer-img-list').length>0)" +
      "                                   {" + 
      "                                                                                       var box=document.getElementsByClassName('panel-img-list singer-img-list');" +
      "                                       if(box[0].getElementsByTagName('li').length>0)" +
      "                                                                   {" + 
      "                                                                                       var sli=box[0].getElementsByTagName('li');" +
      "                                                                       for(var i = 0;i<(sli.length);i++)" +
      "                                                                                {" + 
      "                                                                                       if(sli[i].getElementsByTagName('a').length>0)" +
      "                                                                    {" + 
      "                                                                                       var coverbox=sli[i].getElementsByTagName('a');" +
      "                                                                   if(coverbox[0].getElementsByClassName('panel-img-content').length>0)" +
      "                                             {" + 
      "                                                                                       var cover=coverbox[0].getElementsByClassName('panel-img-content');" +
      "                                               if(cover[0].getElementsByClassName('settled').length>0)" +
      "                                                          {" + 
      "                                                                                       var locked=cover[0].getElementsByClassName('settled');" +
      "                                                           if(locked[0])" +
      "                                                                 locked[0].style.display='none';" +
      "                                                                 }" + 
      "                                                                 }" + 
      "                                                                 }" + 
      "                                                                 }" + 
      "                                                                 }" +
      "                                                                 }" +
      "                                                                 " +
      "}");
      // Starts the timer for this host's function, which makes several dozen DOM queries on each
      // of its ten runs per second. The three nested blocks near its end check length>0 at every
      // level before reading index 0. In the song list, each anchor's first 'panel-songslist-item'
      // loses its first two images, and the first image inside each first li's play-button div is
      // hidden. Each singer item's 'settled' marker is hidden.
      webView.loadUrl("javascript:setInterval(hideOther,100);");
    }

    // Selects the last host block. When a URL contains more than one host string, this script's
    // hideOther is defined last, but every earlier timer keeps running its own function.
    if (url != null && url.contains("m.kuwo.cn")) {
      // Hides this host's header, footer, popups, download icons, button bars and app-redirect
      // links, and relabels the search hint, list heading and error page text. In the first
      // 'search' element, the span matched is an element with class 'span', not a span tag. Song
      // rows whose 'vip' marker does not have an inline display of 'none' are removed from the
      // DOM. style.display reads only the inline style, so a marker hidden by a stylesheet still
      // reads as '' and its row is removed. This check runs for detail lists, singer pages and
      // search results.
      webView.loadUrl("javascript:" +
      "function hideOther() {" +

      "if(document.getElementsByClassName('top')[0])" +
      "                                        document.getElementsByClassName('top')[0].style.display='none';" + 

      "                      if(document.getElementsByClassName('flexbody')[0])" +
      "                                   document.getElementsByClassName('flexbody')[0].style.display='none';" +

      "                 if(document.getElementsByClassName('bottom footer')[0])" +
      "                              document.getElementsByClassName('bottom footer')[0].style.display='none';" + 

      "                                                           if(document.getElementsByClassName('more')[0])" + 
      "                                       document.getElementsByClassName('more')[0].style.display='none';" +

      "                     if(document.getElementsByClassName('button')[0])" +
      "                                     document.getElementsByClassName('button')[0].style.display='none';" + 

      "                                                                 if(document.getElementsByClassName('search').length>0)" +
      "                               {box=document.getElementsByClassName('search');" + 
      "   if(box[0].getElementsByClassName('span').length>0)" +
      "                                   {" + 
      "    var portal=box[0].getElementsByClassName('span');" + 

      "                    if(portal[0])" +
      "                                 portal[0].innerHTML = '搜索想听的歌曲';" +
      "                                 }" + 
      "                                                                                    }" + 

      "                                      if(document.getElementsByClassName('detailhead').length>0)" +
      "                           {" + 


      "                      if(document.getElementsByClassName('listheadright')[0])" +
      "                              document.getElementsByClassName('listheadright')[0].style.display='none';" + 

      "                           if(document.getElementsByClassName('listheadleft')[0])" + 
      "                               document.getElementsByClassName('listheadleft')[0].innerHTML = '金曲列表';" +
      "                 }" + 

      "                                                             if(document.getElementsByClassName('download_icon').length>0)" +
      "                        {" + 
      "    var box=document.getElementsByClassName('download_icon');" +


      "                        for" +

      "   (var i = 0;i<(box.length);i++)" +
      "                                                    {" + 

      "                          if(box[i]" +
      "  )" +

      "       box[i].style.display='none';" + 
      "                         }" +

      "                    }" + 

      "                                                          if(document.getElementsByClassName('numberTop wordType').length>0)" +
      "                   {" + "var box=document.getElementsByClassName('numberTop wordType');" + 

      "                        for" +

      "   (var i = 0;i<(box.length);i++)" +
      "                                                    {" + 

      "                          if(box[i])" + 

      "                              box[i].innerHTML = '>';" +
      "                       }" +

      "                    }" + 
      "                                                           if(document.getElementsByClassName('detaillistiteminclude').length>0)" +
      "                   {" + 
      "    var box=document.getElementsByClassName('detaillistiteminclude');" +


      "                      if(box[0].getElementsByClassName('singersMusicList').length>0)" +
      "                      {" + 
      "    var sli=box[0].getElementsByClassName('singersMusicList');" +


      "                          for" +

      "   (var i = 0;i<(sli.length);i++)" +
      "                                                    {" + 

      "                          if(sli[i].getElementsByClassName('wordBody').length>0)" +
      "                      {" + 


      "    var coverbox=sli[i].getElementsByClassName('wordBody');" +

      "                         if(coverbox[0].getElementsByClassName('wordBody_body').length>0)" +

      "                       {" + 
      "    var cover=coverbox[0].getElementsByClassName('wordBody_body');" +

      "                      if(cover[0].getElementsByClassName('vip').length>0)" +
      "                                  {" + 
      "var locked=cover[0].getElementsByClassName('vip');" +

      "                                  if(locked[0])" +

      "                       if(locked[0].style.display!='none')" + 

      "                 if(sli[i])" +


      "sli[i].remove();" + 
      "                        }" +
      "                                   }" +
      "                                    }" +
      "                 }" +
      "             }" +
      "                   }" +
      "                  if(document.getElementsByClassName('popup').length>0)" +
      "   {" + 
    "var box=document.getElementsByClassName('popup')" +
     ";" +
   "for" +

      "   (var i = 0;i<(box.length);i++)" +
      "                                                    {" + 

      "                          if(box[i]" +
      "  )" +

      "   box[i].style.display='none';" + 
      "                         }" +
      "  }" + 
      "                                    if(document.getElementsByClassName('downloadMusic')[0])" +
      "                              document.getElementsByClassName('downloadMusic')[0].style.display='none';" + 

      "                           if(document.getElementsByClassName('nav_title2')[0])" +
      "                                document.getElementsByClassName('nav_title2')[0].style.display='none';" + 

      "                              if(document.getElementsByClassName('nav_List')[0])" +
      "                                  document.getElementsByClassName('nav_List')[0].style.display='none';" + 

      "                         if(document.getElementsByClassName('Bottom_butt')[0])" +
      "                               document.getElementsByClassName('Bottom_butt')[0].style.display='none';" + 

      "                             if(document.getElementsByClassName('Butt')[0])" +
      "                                      document.getElementsByClassName('Butt')[0].style.display='none';" + 

      "                          if(document.getElementsByClassName('detaillistheadright')[0])" +
      "                       document.getElementsByClassName('detaillistheadright')[0].style.display='none';" + 

      "                 if(document.getElementsByClassName('singers_body').length>0)" +
      "  {" + 
      "    var box=document.getElementsByClassName('singers_body');" +


      "                       if(box[0].getElementsByClassName('singersMusicList').length>0)" +
      "                      {" + 
      "    var sli=box[0].getElementsByClassName('singersMusicList');" +


      "                          for" +

      "   (var i = 0;i<(sli.length);i++)" +
      "                                                    {" + 

      "                          if(sli[i].getElementsByClassName('wordBody').length>0)" +
      "                      {" + 


      "    var coverbox=sli[i].getElementsByClassName('wordBody');" +

      "                         if(coverbox[0].getElementsByClassName('wordBody_body').length>0)" +

      "                       {" + 
      "    var cover=coverbox[0].getElementsByClassName('wordBody_body');" +

      "                      if(cover[0].getElementsByClassName('vip').length>0)" +
      "                                  {" + 
      "var locked=cover[0].getElementsByClassName('vip');" +

      "                                  if(locked[0])" +

      "                       if(locked[0].style.display!='none')" + 

      "                 if(sli[i])" +


      "sli[i].remove();" + 
      "                        }" +
      "                                   }" +
      "                                    }" +
      "                 }" +
      "             }" +
      "                   }" +
      "                             if(document.getElementsByClassName('Butt_some').length>0)" +
      "   {" + 
      "    var box=document.getElementsByClassName('Butt_some');" +



      "                          for" +

      "   (var i = 0;i<(box.length);i++)" +
      "                                                    {" + 

      "                          if(box[i]" +
      "  )" +

      "   box[i].style.display='none';" + 
      "                         }" +

      "                    }" + 
      "                                                                         if(document.getElementsByClassName('butt').length>0)" +
      "                          {" + 
      "    var box=document.getElementsByClassName('butt');" +



      "                          for" +

      "   (var i = 0;i<(box.length);i++)" +
      "                                                    {" + 

      "                          if(box[i]" +
      "  )" +

      "   box[i].style.display='none';" + 
      "                         }" +

      "                    }" + 
      "                                   if(document.getElementsByClassName('Mvplay_nav')[0])" +
      "                                document.getElementsByClassName('Mvplay_nav')[0].style.display='none';" +  

      "                           if(document.getElementsByClassName('Mvplay_getbutt')[0])" +
      "                                 document.getElementsByClassName('Mvplay_getbutt')[0].style.display='none';" + 

      "                        if(document.getElementsByClassName('tokuwo')[0])" +
      "                                        document.getElementsByClassName('tokuwo')[0].style.display='none';" +          

      "                  if(document.getElementsByClassName('Small')[0])" +
      "                                         document.getElementsByClassName('Small')[0].style.display='none';" +
      "                    if(document.getElementsByClassName('longaudiotopitemlast')[0])" +
      "                          document.getElementsByClassName('longaudiotopitemlast')[0].style.display='none';" +
      " if(document.getElementsByClassName('singersMusicList').length>0)" +
      "{" +
     "var box=document.getElementsByClassName('singersMusicList')" +
     ";" +
   "for" +

      "   (var i = 0;i<(box.length);i++)" +
      "                                                    {" + 

      "                          if(i>20" +
      "  )" +

      "   box[i].style.display='none';" + 
      "                         }" +
      "  }" +







      "                         if(document.getElementsByClassName('model-out').length>0)" +
      "   {" + 
      "    var box=document.getElementsByClassName('model-out');" +


      "                          for" +

      "   (var i = 0;i<(box.length);i++)" +
      "                                                    {" + 

      "                          if(box[i]" +
      "  )" +

      "   box[i].style.display='none';" + 
      "                         }" +

      "                    }" + 
      "                                           if(document.getElementsByClassName('nuxt-error').length>0)" +
      "                           {" + 
      "        var inner=document.getElementsByClassName('nuxt-error');" +


      "     if(inner[0].getElementsByClassName('warp').length>0)" +
      "                                 {" + 
      "        var topb=inner[0].getElementsByClassName('warp');" +



      "          if(topb[0].getElementsByClassName('logo').length>0)" +
      "                                  {" + 
      "         var btn=topb[0].getElementsByClassName('logo');" + 


      "                 if(btn[0])" + 

      "               btn[0].style.display='none';" +
      "                        }" +

      "     if(topb[0].getElementsByTagName('p').length>0)" +
      "                                       {" + 
      "         var btn1=topb[0].getElementsByTagName('p');" + 


      "          if(btn1[0])" + 

      "                btn1[0].innerHTML = '内容更新中，请返回界面';" +



      "                                               }" +


      "                         }" +

      "                    }" + 
      "             if(document.getElementsByClassName('search_Result').length>0)" +
      "                        {" + 
      "                                                                                       var box=document.getElementsByClassName('search_Result');" +
      "                         if(box[0].getElementsByClassName('searchListView').length>0)" +
      "{" +
      "var sli=box[0].getElementsByClassName('searchListView');" +


      "                          for" +

      "   (var i = 0;i<(sli.length);i++)" +
      "                                                    {" + 

      "                          if(sli[i].getElementsByClassName('view_text').length>0)" +
      "                      {" + 


      "    var coverbox=sli[i].getElementsByClassName('view_text');" +

      "                         if(coverbox[0].getElementsByClassName('small').length>0)" +

      "    var cover=coverbox[0].getElementsByClassName('small');" +

      "                      if(cover[0].getElementsByClassName('vip').length>0)" +
      "                                  {" + 
      "var locked=cover[0].getElementsByClassName('vip');" +

      "                                  if(locked[0])" +

      "                       if(locked[0].style.display!='none')" + 

      "                 if(sli[i])" +


      "sli[i].remove();" + 
      "                        }" +
      "                                   }" +
      "                                    }" +
      "                 }" +
      "             }" +
      "                   }");
      // Starts the timer for this host. Removed rows stay gone until the page renders them again,
      // and hidden ones only get display none. With the singersMusicList rule, 25 rows leave
      // indices 0 to 20 visible and hide 21 to 24. Because the rule compares the index, rows that
      // become index 21 or higher after a removal are hidden on the next tick.
      webView.loadUrl("javascript:setInterval(hideOther,100);");
    }
  }


  /**
   * On a load error the web view is hidden rather than showing the error page. It becomes visible
   * again when a later load finishes without an error.
   */
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // Set before hiding the view so that the finish that follows this error knows not to show the
    // web view again. The flag is cleared by that finish, not here.
    loadFailed = true;
    // Hides the fragment's web view rather than the view argument, so the error page that loads
    // next is never visible.
    HGHDongmanFragment.webView(fragment).setVisibility(View.GONE);
  }

  /**
   * Handles every certificate error the same way, whatever the type of error or the URL.
   */
  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // Cancels the load, so a page whose certificate fails validation is not rendered, and proceed
    // is never called. This callback does not hide the web view or set loadFailed, so it leaves
    // the web view's visibility unchanged.
    handler.cancel();
  }

}
