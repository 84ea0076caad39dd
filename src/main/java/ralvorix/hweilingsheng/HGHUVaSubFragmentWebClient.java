/*
 * Runs a fragment's WebView as pages load: it shows or hides a bar view and the WebView itself,
 * changes the DOM of each finished page with injected JavaScript, and trims the back stack when
 * asked to. On every finished page a script runs once that clicks one element and hides icon
 * elements. When the URL contains one of four host strings, a further hideOther script is defined
 * and set to run every 100 ms. State is shared through the fragment: clearHistoryPending is read
 * and reset in doUpdateVisitedHistory, e is reset on every finish, and the WebView and bar are
 * reached through its static accessors. onReceivedError passes loadFailed to the next
 * onPageFinished, so an error hides the WebView until a later load finishes without one, and any
 * SSL error cancels the load.
 */
package ralvorix.hweilingsheng;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * A top-level subclass of a class that is inner to HGHUVaSubFragment. Every callback reads or
 * changes the fragment's state through the fragment field, and passes that same instance to the
 * static accessors siteIndex, views and webView. The callbacks act on the fragment's WebView from
 * webView(fragment), not on the WebView argument the platform passes in, except where scripts are
 * injected. loadFailed belongs to one client instance. If one client served two WebViews, an error
 * in one would stop the other's next finished page from being made visible.
 */
public class HGHUVaSubFragmentWebClient extends HGHUVaSubFragment.BaseWebClient{
    /**
     * The same object that the constructor binds as the enclosing instance, kept under a name this
     * class can use. It is final, so a client stays tied to one fragment for its whole life. Every
     * callback below depends on it, to read siteIndex, the bar view, the WebView,
     * clearHistoryPending and e.
     */
    public final HGHUVaSubFragment fragment;

    /** Set by onReceivedError and cleared by the next onPageFinished, which is the error page's. */
    private boolean loadFailed;

    /**
     * BaseWebClient is an inner (non-static) class of HGHUVaSubFragment, so it needs an enclosing
     * fragment instance. outer must be non-null, or the qualified super call fails.
     */
    public HGHUVaSubFragmentWebClient(HGHUVaSubFragment outer){
        // Qualified superclass constructor call that binds outer as the enclosing instance of
        // BaseWebClient.
        // Java requires this to be the first statement, so fragment can only be assigned after it.
        outer.super();
        // Because this assignment has to come after the qualified super call, fragment is still
        // null while the BaseWebClient constructor runs. Any overridden method that constructor
        // called would see a null fragment and fail on its first access to the fragment's state.
        this.fragment = outer;
    }


    /**
     * Runs the base handling first. Then, if the fragment's flag clearHistoryPending is set, it
     * clears the WebView back stack exactly once.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload){
        // The base handling always runs, whatever the flag says, and it runs before the flag is
        // checked, so anything BaseWebClient does for this history update is unaffected by the
        // clear below.
        super.doUpdateVisitedHistory(view, url, isReload);
        // The flag is reset before clearHistory is called, so later history updates leave the back
        // stack alone until the fragment sets clearHistoryPending again.
        if(fragment.clearHistoryPending){
            fragment.clearHistoryPending=false;
            // clearHistory empties the WebView's back/forward list except for its current item, so
            // after this a back action cannot return to pages visited before this update. The call
            // goes to the fragment's own WebView from the static accessor, not to the view
            // argument.
            HGHUVaSubFragment.webView(fragment).clearHistory();
        }
    }

    /**
     * Called when a page finishes loading, in this order: the bar's visibility follows siteIndex,
     * the base handling runs, a one-time cleanup script is defined and run, e is reset, and the
     * WebView is shown again unless this finish belongs to an error page. After that, up to four
     * host checks each inject a hideOther script and schedule it. The host checks are separate
     * ifs, not else-ifs, so a URL that contains two of the host strings gets both scripts. Each
     * setInterval captures the function reference it is given, so every interval keeps running the
     * version that was defined just before it.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // The view reached through views(fragment).bar is shown only when siteIndex(fragment)
        // returns 0 or 1.
        // Any other value, including negative ones, hides it with GONE, so it takes up no layout
        // space.
        if(HGHUVaSubFragment.siteIndex(fragment) == 0||HGHUVaSubFragment.siteIndex(fragment) == 1){
            HGHUVaSubFragment.views(fragment).bar.setVisibility(View.VISIBLE);
        }
        else
            HGHUVaSubFragment.views(fragment).bar.setVisibility(View.GONE);
        // The base handling runs after the bar has been toggled and before any script is injected,
        // so the scripts below run after whatever BaseWebClient does when a page finishes.
        super.onPageFinished(view, url);
        // Defines hideOtherinit in the current page. It clicks the element with id 164 if one
        // exists, and hides every element that has the class icon. Each DOM access is guarded by
        // an existence or length check, so on a page without these elements the function does
        // nothing and throws nothing. Unlike the host scripts below, it is not repeated on a
        // timer, so icon elements that the page adds after this one run stay visible. It is
        // injected for every URL, whatever the host.
        view.loadUrl("javascript:function hideOtherinit() {" +
                "if(document.getElementById('164'))document.getElementById('164').click();"+
                "if(document.getElementsByClassName('icon').length>0)" +
                "                                                       { " +
                "                                                               " +
                "                                                               var box=document.getElementsByClassName('icon');  " +
                "                                                         for(var i = 0;i<(box.length);i++)  " +
                "                                                               { " +
                "                                                               " +
                "                                                               if(box[i])box[i].style.display='none';    " +
                "                                                                          } " +
                "                                                               " +
                "                                                               } " +
                "}");
        // A second javascript: URL calls the function the previous one defined. The call depends
        // on the definition having been evaluated first. If the order were swapped, the call would
        // fail because hideOtherinit would not yet exist in the page, and nothing would be clicked
        // or hidden.
        view.loadUrl("javascript:hideOtherinit();");
        // Reset on every finished page, including the finish of an error page that follows
        // onReceivedError, and before the visibility check below.
        fragment.e=0;
        // Shows the WebView again after a successful load. onReceivedError hides it, and the
        // finish that follows it is the error page's, so only a later load becomes visible here.
        if(!loadFailed)HGHUVaSubFragment.webView(fragment).setVisibility(View.VISIBLE);
        // Cleared unconditionally, so an error affects only the one finish that comes right after
        // it. Example: a load fails and loadFailed becomes true. The error page finishes and the
        // WebView stays hidden while the flag is cleared. The next page then finishes with the
        // flag false and is shown.
        loadFailed=false;
        // Site-specific scripts hide app banners and download prompts, re-run every 100 ms
        if(url!=null&&url.contains("www.tuxiaobei.com")) {
            // Defines hideOther for the first host. It hides the first element that has both
            // classes tuxiaobei-mobile and mobile-menu, the first logo element and the first
            // footer element. It hides the first conBox element only when at least one element has
            // both classes swiper-container and slideBox. A space-separated argument to
            // getElementsByClassName matches only elements that carry every listed class. Each
            // index is read only after a truthiness check, so missing elements are skipped without
            // an exception.
            view.loadUrl("javascript:function hideOther() {" +
                    "if(document.getElementsByClassName('tuxiaobei-mobile mobile-menu')[0])document.getElementsByClassName('tuxiaobei-mobile mobile-menu')[0].style.display='none'; " +
                    "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none'; " +
                    "if(document.getElementsByClassName('swiper-container slideBox').length>0) { " +
                    "if(document.getElementsByClassName('conBox')[0])document.getElementsByClassName('conBox')[0].style.display='none'; " +
                    "}  " +
                    "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';" +
                    "}");
            // The script runs again every 100 ms, so elements the page inserts or restores after
            // loading are hidden within one tick. This code never clears the interval, which lasts
            // until the document is replaced. Host matching uses contains on the whole URL, so the
            // host text anywhere in it, a query string included, selects this script. An exception
            // in one tick ends only that call, and the next tick starts the function over from the
            // top.
            view.loadUrl("javascript:setInterval(hideOther,100);");
        }
        // Same substring test as above, checked on its own for the second host string. A null URL
        // skips this block, as it does every host block.
        if(url!=null&&url.contains("music.91q.com")){
            // Defines hideOther for the second host. In the first jingang-box it hides only the
            // item at index 2, the third one. It hides header-bar-fixed, downapp, every more and
            // every btn element, and the left element inside bottom-bar then safe-area-inset. It
            // hides show-more at index 1, th-msgbox-wrapper, num-wrap and every viptips-wrapper.
            // For icon-tool it hides indexes 4 up to length minus 2. With seven elements that is 4
            // and 5, and with five or fewer it is none. It sets each vip-icon's text, and the
            // first span inside author, to a fixed string. Rewriting the same text every tick
            // changes nothing after the first one.
            view.loadUrl("javascript:function hideOther() {" +
                    "if(document.getElementsByClassName('jingang-box').length>0){" +
                    "var box=document.getElementsByClassName('jingang-box');" +
                    "if(box[0].getElementsByClassName('item').length>0){" +
                    "var item=box[0].getElementsByClassName('item');" +
                    "for(var i = 0;i<(item.length);i++){" +
                    "if(i==2)item[i].style.display='none';" +
                    "}" +
                    "}" +
                    "}" +
                    "if(document.getElementsByClassName('header-bar-fixed')[0])document.getElementsByClassName('header-bar-fixed')[0].style.display='none'; " +
                    "if(document.getElementsByClassName('downapp')[0])document.getElementsByClassName('downapp')[0].style.display='none';" +
                    "if(document.getElementsByClassName('more').length>0){" +
                    "var box=document.getElementsByClassName('more'); " +
                    "for(var i = 0;i<(box.length);i++){" +
                    "if(box[i])box[i].style.display='none';" +
                    "}" +
                    "}" +
                    "if(document.getElementsByClassName('btn').length>0){" +
                    "var box=document.getElementsByClassName('btn'); " +
                    "for(var i = 0;i<(box.length);i++){" +
                    "if(box[i])box[i].style.display='none';" +
                    "}" +
                    "}" +
                    "" +
                    "if(document.getElementsByClassName('bottom-bar').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var inner=document.getElementsByClassName('bottom-bar');" +
                    "                                if(inner[0].getElementsByClassName('safe-area-inset').length>0) " +
                    "                                         { " +
                    "                                                                                        " +
                    "                                           var topb=inner[0].getElementsByClassName('safe-area-inset');" +
                    "                                            if(topb[0].getElementsByClassName('left').length>0) " +
                    "                                                                     { " +
                    "                                                                                       " +
                    "                                                  var btn=topb[0].getElementsByClassName('left');if(btn[0])btn[0].style.display='none';    }" +
                    "                                                                                        }" +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "                                                                                       " +
                    " if(document.getElementsByClassName('show-more')[1]) " +
                    "                                     document.getElementsByClassName('show-more')[1].style.display='none';" +
                    "" +
                    "if(document.getElementsByClassName('icon-tool').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('icon-tool');" +
                    "                                for(var i = 4;i<(box.length-1);i++) " +
                    "                                           { " +
                    "                                                                                       " +
                    "                                                if(box[i])box[i].style.display='none';     }" +
                    "                                                                                       " +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "                                                                                       " +
                    "   if(document.getElementsByClassName('th-msgbox-wrapper')[0]) " +
                    "                                     document.getElementsByClassName('th-msgbox-wrapper')[0].style.display='none';" +
                    "   if(document.getElementsByClassName('num-wrap')[0]) " +
                    "                                     document.getElementsByClassName('num-wrap')[0].style.display='none';" +
                    "if(document.getElementsByClassName('viptips-wrapper').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('viptips-wrapper');" +
                    "                                for(var i = 0;i<(box.length);i++) " +
                    "                                           { " +
                    "                                                                                       " +
                    "                                                if(box[i])box[i].style.display='none';     }" +
                    "                                                                                       " +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "   if(document.getElementsByClassName('vip-icon').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('vip-icon');" +
                    "                                for(var i = 0;i<(box.length);i++) " +
                    "                                           { " +
                    "                                                                                       " +
                    "                                                if(box[i])box[i].innerHTML = '试听';         }" +
                    "                                                                                       " +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "   if(document.getElementsByClassName('author').length>0) " +
                    "                                 { " +
                    "                                                                                        " +
                    "                                  box=document.getElementsByClassName('author');" +
                    "                                  if(box[0].getElementsByTagName('span').length>0) " +
                    "                                          { " +
                    "                                                                                        " +
                    "                                             var portal=box[0].getElementsByTagName('span');                             " +
                    "                                 if(portal[0])portal[0].innerHTML = '试听'; " +
                    "                                   }" +
                    "                                                                                        }" +
                    "  " +
                    "                                 }" +
                    "");
            // Repeats the second host's hideOther every 100 ms for the life of the document. Each
            // finished page that matches adds its own interval to the new document.
            view.loadUrl("javascript:setInterval(hideOther,100);");
        }
        // Third host check. It is independent of the others, so a URL that also contains another
        // host string gets both scripts.
        if(url!=null&&url.contains("m.kugou.com")){
            // Defines hideOther for the third host. Most statements hide the first element of a
            // class or id when it exists. Some target a fixed index, such as the second
            // Bar_menuItem or m_cm_title1 at index 4, so the element affected depends on where it
            // sits in document order. Several statements replace text with fixed strings instead
            // of hiding. The trailing blocks hide every vip-dialog and panel-songs-item-download
            // element. Under the first panel-songslist, for each anchor, they hide the first two
            // images in its first panel-songslist-item and the first image inside the first div of
            // its first li's play element. Under the first singer image list, they hide each
            // item's first settled element.
            view.loadUrl("javascript:function hideOther() {" +
                    "if(document.getElementsByClassName('m_head1')[0])" +
                    "                                                               document.getElementsByClassName('m_head1')[0].style.display='none'; " +
                    "  if(document.getElementsByClassName('CommonHeaderInfo_banner_wrap__56nCx')[0])" +
                    "                                                               document.getElementsByClassName('CommonHeaderInfo_banner_wrap__56nCx')[0].style.display='none'; " +
                    "  if(document.getElementsByClassName('SingerInfo_honor__11AaZ')[0])" +
                    "                                                               document.getElementsByClassName('SingerInfo_honor__11AaZ')[0].style.display='none'; " +
                    "  if(document.getElementsByClassName('AlbumWrap_album__2i4JB')[0])" +
                    "                                                               document.getElementsByClassName('AlbumWrap_album__2i4JB')[0].style.display='none'; " +
                    "  if(document.getElementsByClassName('VideoWrap_video__1mZnp')[0])" +
                    "                                                               document.getElementsByClassName('VideoWrap_video__1mZnp')[0].style.display='none'; " +
                    "  if(document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0])" +
                    "                                                               document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0].style.display='none'; " +
                    "  if(document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0])" +
                    "                                                               document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0].style.display='none'; " +
                    "  if(document.getElementsByClassName('mod_user_area')[0])" +
                    "                                                               document.getElementsByClassName('mod_user_area')[0].style.display='none'; " +
                    "  if(document.getElementsByClassName('mod_advertisement')[0])" +
                    "                                                               document.getElementsByClassName('mod_advertisement')[0].style.display='none'; " +
                    "  if(document.getElementsByClassName('floating-btn')[0])" +
                    "                                                          document.getElementsByClassName('floating-btn')[0].style.display='none';" +
                    "                                        if(document.getElementById('mod_down_2'))" +
                    "                                                                                       document.getElementById('mod_down_2').style.display='none';" +
                    "                                                                if(document.getElementById('mod_down_1'))" +
                    "                                                                                       document.getElementById('mod_down_1').style.display='none';" +
                    "                                                                if(document.getElementsByClassName('openAppBtn')[0])" +
                    "                                               document.getElementsByClassName('openAppBtn')[0].style.display='none';" +
                    "                                 if(document.getElementsByClassName('Bar_menuItem__2_1_i ')[1])" +
                    "                                           document.getElementsByClassName('Bar_menuItem__2_1_i ')[1].style.display='none';" +
                    "                if(document.getElementsByClassName('Index_footer__3wjL_')[0])" +
                    "                                                                                        document.getElementsByClassName('Index_footer__3wjL_')[0].style.display='none';" +
                    "                 if(document.getElementsByClassName('CommonHeaderInfo_focus_btn__1Z1ZC')[0])" +
                    "                                                     document.getElementsByClassName('CommonHeaderInfo_focus_btn__1Z1ZC')[0].style.display='none';" +
                    "                   if(document.getElementsByClassName('SongWrap_btn_load_more__1eG1k')[0])" +
                    "                                                         document.getElementsByClassName('SongWrap_btn_load_more__1eG1k')[0].style.display='none';" +
                    "                       if(document.getElementsByClassName('BoxQA_box_qa__6IrVt')[0])" +
                    "                                                                                        document.getElementsByClassName('BoxQA_box_qa__6IrVt')[0].style.display='none';" +
                    "                 if(document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0])" +
                    "                                                             document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0].style.display='none';" +
                    "                           if(document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0])" +
                    "                                                        document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0].style.display='none';" +
                    "                      if(document.getElementById('toastCover'))" +
                    "                                                                       document.getElementById('toastCover').innerHTML = '内容更新中，敬请期待！';" +
                    "                                     if(document.getElementsByClassName('TitleLine_more_btn__1zmjT')[0])" +
                    "                                                             document.getElementsByClassName('TitleLine_more_btn__1zmjT')[0].style.display='none';" +
                    "                           if(document.getElementsByClassName('tsh_d1_d2_d1')[0])" +
                    "                                                                                        document.getElementsByClassName('tsh_d1_d2_d1')[0].style.display='none';" +
                    "                        if(document.getElementsByClassName('mod_pic g download-app')[0])" +
                    "                                                            document.getElementsByClassName('mod_pic g download-app')[0].style.display='none';" +
                    "                              if(document.getElementsByClassName('play_all download-app')[0])" +
                    "                                                               document.getElementsByClassName('play_all download-app')[0].style.display='none';" +
                    "                               if(document.getElementsByClassName('mod_list_loading')[0])" +
                    "                                                                      document.getElementsByClassName('mod_list_loading')[0].style.display='none';" +
                    "                                    if(document.getElementsByClassName('tsm_comm_foot_i1')[0])" +
                    "                                                                      document.getElementsByClassName('tsm_comm_foot_i1')[0].style.display='none';" +
                    "                                    if(document.getElementsByClassName('tsm_comm_foot_a1 download-app')[0])" +
                    "                                         document.getElementsByClassName('tsm_comm_foot_a1 download-app')[0].style.display='none';" +
                    "                       if(document.getElementsByClassName('morelrc')[0])" +
                    "                                                               document.getElementsByClassName('morelrc')[0].style.display='none';" +
                    "                                             if(document.getElementsByClassName('morelrc test')[0])" +
                    "                                                                      document.getElementsByClassName('morelrc test')[0].style.display='none';" +
                    "                                        if(document.getElementById('addlike'))" +
                    "                                                                          document.getElementById('addlike').style.display='none';" +
                    "                                                        if(document.getElementById('commentIcon'))" +
                    "                                                                      document.getElementById('commentIcon').style.display='none';" +
                    "                                                    if(document.getElementById('mod_down_2'))" +
                    "                                                                                       document.getElementById('mod_down_2').style.display='none';" +
                    "                                                                if(document.getElementById('mod_down_1'))" +
                    "                                                                                       document.getElementById('mod_down_1').style.display='none';" +
                    "                                                     if(document.getElementsByClassName('mod_similar')[0])" +
                    "                                                           document.getElementsByClassName('mod_similar')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('mod_comment')[0])" +
                    "                                                           document.getElementsByClassName('mod_comment')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('mod_singer')[0])" +
                    "                                                            document.getElementsByClassName('mod_singer')[0].style.display='none';" +
                    "                                          if(document.getElementsByClassName('mod_video')[0])" +
                    "                                                           document.getElementsByClassName('mod_video')[0].style.display='none';" +
                    "                                           if(document.getElementsByClassName('openAppBtn1')[0])" +
                    "                                                           document.getElementsByClassName('openAppBtn1')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('openAppBtn')[0])" +
                    "                                                           document.getElementsByClassName('openAppBtn')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('modeTagWrap')[0])" +
                    "                                                           document.getElementsByClassName('modeTagWrap')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('FocusBtn_focus_btn__3QgWr')[0])" +
                    "                                                           document.getElementsByClassName('FocusBtn_focus_btn__3QgWr')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('CommonHeaderInfo_banner_wrap__3Irx7')[0])" +
                    "                                                           document.getElementsByClassName('CommonHeaderInfo_banner_wrap__3Irx7')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('SingerInfo_honor__1Zbm9')[0])" +
                    "                                                           document.getElementsByClassName('SingerInfo_honor__1Zbm9')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('BoxQA_box_qa__268ZQ')[0])" +
                    "                                                           document.getElementsByClassName('BoxQA_box_qa__268ZQ')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('AlbumWrap_album__3gNXZ')[0])" +
                    "                                                           document.getElementsByClassName('AlbumWrap_album__3gNXZ')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('VideoWrap_video__1DiHG')[0])" +
                    "                                                           document.getElementsByClassName('VideoWrap_video__1DiHG')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('CommonHeaderInfo_focus_btn__3Lm2n')[0])" +
                    "                                                           document.getElementsByClassName('CommonHeaderInfo_focus_btn__3Lm2n')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('TitleLine_more_btn__9qedt')[0])" +
                    "                                                           document.getElementsByClassName('TitleLine_more_btn__9qedt')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('SongWrap_btn_load_more__1C0Km')[0])" +
                    "                                                           document.getElementsByClassName('SongWrap_btn_load_more__1C0Km')[0].style.display='none';" +
                    "                            if(document.getElementsByClassName('similar_song_list')[0])" +
                    "                                         document.getElementsByClassName('similar_song_list')[0].style.display='none';" +
                    "                        if(document.getElementsByClassName('selfpublish')[0])" +
                    "                                                           document.getElementsByClassName('selfpublish')[0].style.display='none';" +
                    "                                         if(document.getElementsByClassName('m_cm_title1_h21')[2])" +
                    "                                   document.getElementsByClassName('m_cm_title1_h21')[2].innerHTML = '音乐热歌榜'; " +
                    "                               if(document.getElementsByClassName('ploading-done')[0])" +
                    "                                                             document.getElementsByClassName('ploading-done')[0].innerHTML = '客官到底了'; " +
                    "                                 if(document.getElementsByClassName('dialog-bd')[1])" +
                    "                                                        document.getElementsByClassName('dialog-bd')[1].innerHTML = '飞速更新中...敬请期待！'; " +
                    "                               if(document.getElementsByClassName('btn btn-default js-dialog-hide')[1])" +
                    "                                         document.getElementsByClassName('btn btn-default js-dialog-hide')[1].innerHTML = '返回'; " +
                    "                               if(document.getElementsByClassName('btn btn-primary')[1])" +
                    "                                                      document.getElementsByClassName('btn btn-primary')[1].style.display='none';" +
                    "                             if(document.getElementsByClassName('ft-icon-download js-dialog-show')[0])" +
                    "                                        document.getElementsByClassName('ft-icon-download js-dialog-show')[0].style.display='none';" +
                    "                               if(document.getElementsByClassName('logo')[0])" +
                    "                                                    document.getElementsByClassName('logo')[0].style.display='none';" +
                    "                                  if(document.getElementsByClassName('download-app js-downloadApp')[0])" +
                    "                                            document.getElementsByClassName('download-app js-downloadApp')[0].style.display='none';" +
                    "                            if(document.getElementsByClassName('download-box js-dialog-show')[0])" +
                    "                                            document.getElementsByClassName('download-box js-dialog-show')[0].style.display='none';" +
                    "                               if(document.getElementsByClassName('m_cm_title1')[4])" +
                    "                                                     document.getElementsByClassName('m_cm_title1')[4].style.display='none';" +
                    "                                    if(document.getElementsByClassName('m_cm_item1warp')[2])" +
                    "                                                         document.getElementsByClassName('m_cm_item1warp')[2].style.display='none';" +
                    "                                  if(document.getElementsByClassName('m_head2_d1_a1')[5])" +
                    "                                                      document.getElementsByClassName('m_head2_d1_a1')[5].style.display='none';" +
                    "                                      if( document.getElementById('_mHome'))" +
                    "                                   document.getElementById('_mHome').style.display='none';" +
                    "                                   if(document.getElementById('_mRank'))" +
                    "                                   document.getElementById('_mRank').style.display='none';" +
                    "                          if(document.getElementsByClassName('floating-btn')[0])" +
                    "                                   document.getElementsByClassName('floating-btn')[0].style.display='none';" +
                    "                                 if(document.getElementsByClassName('btn btn-primary')[2])" +
                    "                                            document.getElementsByClassName('btn btn-primary')[2].style.display='none';" +
                    "                                if(document.getElementsByClassName('dialog-bd')[2])" +
                    "                                        document.getElementsByClassName('dialog-bd')[2].innerHTML = '内容更新中，敬请期待！'; " +
                    "                                     if(document.getElementsByClassName('m_footer1')[0])" +
                    "                              document.getElementsByClassName('m_footer1_i1')[0].style.display='none';" +
                    "                             if(document.getElementsByClassName('m_warp_a1_i1')[0])" +
                    "                                   document.getElementsByClassName('m_warp_a1_i1')[0].style.display='none';" +
                    "                        if(document.getElementsByClassName('m_footer1_a1 download-app _homeFootBtn')[0])" +
                    "                       document.getElementsByClassName('m_footer1_a1 download-app _homeFootBtn')[0].style.display='none';" +
                    "" +
                    "if(document.getElementsByClassName('vip-dialog').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('vip-dialog');" +
                    "                                for(var i = 0;i<(box.length);i++) " +
                    "                                           { " +
                    "                                                                                       " +
                    "                                                if(box[i])box[i].style.display='none';     }" +
                    "                                                                                       " +
                    "                                                                                        }" +
                    "    if(document.getElementsByClassName('panel-songs-item-download').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('panel-songs-item-download');" +
                    "                                for(var i = 0;i<(box.length);i++) { " +
                    "                                                                                       " +
                    "                                                if(box[i]) " +
                    "                                            box[i].style.display='none';        " +
                    "                                                                              }" +
                    "                                                                                        }" +
                    "                             " +
                    "" +
                    "if(document.getElementsByClassName('panel-songslist').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('panel-songslist');" +
                    "                                 if(box[0].getElementsByTagName('a').length>0) " +
                    "                                { " +
                    "                                                                                       " +
                    "                                                   var sli=box[0].getElementsByTagName('a');" +
                    "                                            for(var i = 0;i<(sli.length);i++) " +
                    "                                                    { " +
                    "                                                                                       " +
                    "                                         if(sli[i].getElementsByClassName('panel-songslist-item').length>0) " +
                    "                                                      { " +
                    "                                                                                       " +
                    "                                           var coverbox=sli[i].getElementsByClassName('panel-songslist-item');" +
                    "                                                 if(coverbox[0].getElementsByTagName('img').length>0) " +
                    "                                                                  { " +
                    "                                                                                       " +
                    "                                                               var cover=coverbox[0].getElementsByTagName('img');" +
                    "               if(cover[0])cover[0].style.display='none';if(cover[1])" +
                    "              cover[1].style.display='none';" +
                    "                                                          }" +
                    "                                                                                       " +
                    "                                                          }" +
                    "                                               }" +
                    "                                                  }" +
                    "                              }" +
                    "                                                                                       " +
                    "   if(document.getElementsByClassName('panel-songslist').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('panel-songslist');" +
                    "                                 if(box[0].getElementsByTagName('a').length>0) " +
                    "                                { " +
                    "                                                                                       " +
                    "                                                   var sli=box[0].getElementsByTagName('a');" +
                    "                                            for(var i = 0;i<(sli.length);i++) " +
                    "                                                    { " +
                    "                                                                                       " +
                    "                                         if(sli[i].getElementsByTagName('li').length>0) " +
                    "                                                      { " +
                    "                                                                                       " +
                    "                                           var coverbox=sli[i].getElementsByTagName('li');" +
                    "                                                 if(coverbox[0].getElementsByClassName('panel-songs-item-name btn_play').length>0) " +
                    "                                               { " +
                    "                                                                                       " +
                    "                                           var cover=coverbox[0].getElementsByClassName('panel-songs-item-name btn_play');" +
                    "                                              if(cover[0].getElementsByTagName('div').length>0) " +
                    "                                                             { " +
                    "                                                                                       " +
                    "                                                        var locked=cover[0].getElementsByTagName('div');" +
                    "                                          if(locked[0].getElementsByTagName('img').length>0) " +
                    "                                                                   { " +
                    "                                                                                       " +
                    "                                                                var lockeddd=locked[0].getElementsByTagName('img');if(lockeddd[0])lockeddd[0].style.display='none';" +
                    "                                                                           }" +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "                                                                                        }" +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "                                               }" +
                    "                                             }" +
                    "                              }" +
                    "  " +
                    "   if(document.getElementsByClassName('panel-img-list singer-img-list').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('panel-img-list singer-img-list');" +
                    "" +
                    "                                 if(box[0].getElementsByTagName('li').length>0) " +
                    "                                { " +
                    "                                                                                       " +
                    "                                                   var sli=box[0].getElementsByTagName('li');                  " +
                    "                                            for(var i = 0;i<(sli.length);i++) " +
                    "                                                    { " +
                    "                                                                                       " +
                    "                                         if(sli[i].getElementsByTagName('a').length>0) " +
                    "                                                      { " +
                    "                                                                                       " +
                    "                                                       var coverbox=sli[i].getElementsByTagName('a');" +
                    "                                                 if(coverbox[0].getElementsByClassName('panel-img-content').length>0) " +
                    "                                               { " +
                    "                                                                                       " +
                    "                                           var cover=coverbox[0].getElementsByClassName('panel-img-content');" +
                    "                                              if(cover[0].getElementsByClassName('settled').length>0) " +
                    "                                                             { " +
                    "                                                                                       " +
                    "                                                        var locked=cover[0].getElementsByClassName('settled');" +
                    "                                          " +
                    "                                                               if(locked[0])" +
                    "                                                               locked[0].style.display='none';" +
                    "                                                           }" +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "                                                                                         }" +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "                                               }" +
                    "                                             }" +
                    "                              }");

            // Schedules the third host's hideOther at 100 ms. Elements the page renders late, such
            // as dialogs or list items, are caught on the next tick after they appear.
            view.loadUrl("javascript:setInterval(hideOther,100);");
        }
        // Fourth host check, again a plain substring test on the finished URL.
        if(url!=null&&url.contains("m.kuwo.cn")) {
            // Defines hideOther for the fourth host. It hides fixed elements, rewrites the first
            // element of class span inside search, and in detailhead hides listheadright and
            // renames listheadleft. It hides every download_icon, popup, Butt_some, butt and
            // model-out, and sets every numberTop wordType element to >. List items in
            // detaillistiteminclude, singers_body and search_Result are removed when their nested
            // vip element's inline style.display is not none. The removal loops index a live
            // collection, so removing one item shifts the rest down. With vip items A and B
            // followed by C, i=0 removes A and i=1 checks C, so B is removed on the next tick.
            view.loadUrl("javascript:function hideOther() {" +
                    "if(document.getElementsByClassName('top')[0])                                        document.getElementsByClassName('top')[0].style.display='none';                      if(document.getElementsByClassName('flexbody')[0])                                   document.getElementsByClassName('flexbody')[0].style.display='none';                 if(document.getElementsByClassName('bottom footer')[0])                              document.getElementsByClassName('bottom footer')[0].style.display='none';            if(document.getElementsByClassName('more')[0])                                       document.getElementsByClassName('more')[0].style.display='none';                     if(document.getElementsByClassName('button')[0])                                     document.getElementsByClassName('button')[0].style.display='none';                   if(document.getElementsByClassName('search').length>0) " +
                    "                               {box=document.getElementsByClassName('search');" +
                    "                                 if(box[0].getElementsByClassName('span').length>0) " +
                    "                                { " +
                    "                                                                                      " +
                    "                                                   var portal=box[0].getElementsByClassName('span');                               if(portal[0])portal[0].innerHTML = '搜索想听的歌曲'; " +
                    "                               }" +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "   if(document.getElementsByClassName('detailhead').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                           if(document.getElementsByClassName('listheadright')[0])                              document.getElementsByClassName('listheadright')[0].style.display='none';            if(document.getElementsByClassName('listheadleft')[0])                               document.getElementsByClassName('listheadleft')[0].innerHTML = '金曲列表';                                                                                        }                                                                                       " +
                    "                                                                                       " +
                    "   if(document.getElementsByClassName('download_icon').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('download_icon');" +
                    "                                for(var i = 0;i<(box.length);i++) " +
                    "                                           { " +
                    "                                                                                       " +
                    "                                                if(box[i])box[i].style.display='none';     }" +
                    "                                                                                       " +
                    "                                                                                        }" +
                    "" +
                    "" +
                    "                                                                                       " +
                    "   if(document.getElementsByClassName('numberTop wordType').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('numberTop wordType');" +
                    "                                for(var i = 0;i<(box.length);i++) " +
                    "                                           { " +
                    "                                                                                       " +
                    "                                                if(box[i])" +
                    "                                   box[i].innerHTML = '>';" +
                    "" +
                    "                                           } " +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "" +
                    "   if(document.getElementsByClassName('detaillistiteminclude').length>0) " +
                    "                                 { " +
                    "                                                                                        " +
                    "                                  var box=document.getElementsByClassName('detaillistiteminclude');" +
                    "                                  if(box[0].getElementsByClassName('singersMusicList').length>0) " +
                    "                                          { " +
                    "                                                                                        " +
                    "                                             var sli=box[0].getElementsByClassName('singersMusicList');" +
                    "                                            for(var i = 0;i<(sli.length);i++) " +
                    "                                                    { " +
                    "                                                                                       " +
                    "                                         if(sli[i].getElementsByClassName('wordBody').length>0) " +
                    "                                                      { " +
                    "                                                                                       " +
                    "                                           var coverbox=sli[i].getElementsByClassName('wordBody');" +
                    "                                                 if(coverbox[0].getElementsByClassName('wordBody_body').length>0) " +
                    "                                               { " +
                    "                                                                                       " +
                    "                                           var cover=coverbox[0].getElementsByClassName('wordBody_body');" +
                    "                                              if(cover[0].getElementsByClassName('vip').length>0) " +
                    "                                             { " +
                    "                                                                                       " +
                    "                                      var locked=cover[0].getElementsByClassName('vip');" +
                    "                if(locked[0])" +
                    "             if(locked[0].style.display!='none')" +
                    "           if(sli[i]){sli[i].remove();}" +
                    "   " +
                    "       " +
                    "                                                                 " +
                    "}" +
                    "                                                                  }" +
                    "                                                                  }" +
                    "                                                                  } " +
                    "                                                                                        }" +
                    "                                                                                        }" +
                    "                                                                                       " +
                    "    if(document.getElementsByClassName('popup').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('popup');" +
                    "" +
                    "for(var i = 0;i<(box.length);i++)  " +
                    "                                                                    { " +
                    "                                                                                       " +
                    "                                                if(box[i])box[i].style.display='none';     }" +
                    "                                                                                       " +
                    "                                                                                        }" +
                    "" +
                    "" +
                    "if(document.getElementsByClassName('downloadMusic')[0])                              document.getElementsByClassName('downloadMusic')[0].style.display='none';            if(document.getElementsByClassName('nav_title2')[0])                                 document.getElementsByClassName('nav_title2')[0].style.display='none';               if(document.getElementsByClassName('nav_List')[0])                                   document.getElementsByClassName('nav_List')[0].style.display='none';                 if(document.getElementsByClassName('Bottom_butt')[0])                                document.getElementsByClassName('Bottom_butt')[0].style.display='none';              if(document.getElementsByClassName('Butt')[0])                                       document.getElementsByClassName('Butt')[0].style.display='none';                     if(document.getElementsByClassName('detaillistheadright')[0])                        document.getElementsByClassName('detaillistheadright')[0].style.display='none';      if(document.getElementsByClassName('singers_body').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                               var box=document.getElementsByClassName('singers_body');" +
                    "                                 if(box[0].getElementsByClassName('singersMusicList').length>0) " +
                    "                                { " +
                    "                                                                                       " +
                    "                                                   var sli=box[0].getElementsByClassName('singersMusicList');" +
                    "                                            for(var i = 0;i<(sli.length);i++) " +
                    "                                                    { " +
                    "                                                                                       " +
                    "                                         if(sli[i].getElementsByClassName('wordBody').length>0) " +
                    "                                                      { " +
                    "                                                                                       " +
                    "                                           var coverbox=sli[i].getElementsByClassName('wordBody');" +
                    "                                                 if(coverbox[0].getElementsByClassName('wordBody_body').length>0) " +
                    "                                               { " +
                    "                                                                                       " +
                    "                                           var cover=coverbox[0].getElementsByClassName('wordBody_body');" +
                    "                                              if(cover[0].getElementsByClassName('vip').length>0) " +
                    "                                             { " +
                    "                                                                                       " +
                    "                                      var locked=cover[0].getElementsByClassName('vip');" +
                    "                if(locked[0])" +
                    "             if(locked[0].style.display!='none')" +
                    "           if(sli[i]){sli[i].remove();}" +
                    "   " +
                    "       " +
                    "                                                                 " +
                    "}" +
                    "                                                                  }" +
                    "                                                                  }" +
                    "                                                                  } " +
                    "                                                                                        }" +
                    "                                                                                        }" +
                    "if(document.getElementsByClassName('Butt_some').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('Butt_some');" +
                    "                                for(var i = 0;i<(box.length);i++) " +
                    "                                           { " +
                    "                                                                                       " +
                    "                                                if(box[i])" +
                    "                                   box[i].style.display='none';" +
                    "                                           }                                                                                        }                                                               "+
                    "if(document.getElementsByClassName('butt').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('butt');" +
                    "                                for(var i = 0;i<(box.length);i++) " +
                    "                                           { " +
                    "                                                                                       " +
                    "                                                if(box[i])" +
                    "                                   box[i].style.display='none';" +
                    "                                           }                                                                                        }                       "+        "    if(document.getElementsByClassName('Mvplay_nav')[0])                                 document.getElementsByClassName('Mvplay_nav')[0].style.display='none';               if(document.getElementsByClassName('Mvplay_getbutt')[0])                             document.getElementsByClassName('Mvplay_getbutt')[0].style.display='none';           if(document.getElementsByClassName('tokuwo')[0])                                     document.getElementsByClassName('tokuwo')[0].style.display='none';                   if(document.getElementsByClassName('Small')[0])                                      document.getElementsByClassName('Small')[0].style.display='none';                    if(document.getElementsByClassName('longaudiotopitemlast')[0])                       document.getElementsByClassName('longaudiotopitemlast')[0].style.display='none';     if(document.getElementsByClassName('model-out').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var box=document.getElementsByClassName('model-out');" +
                    "                                for(var i = 0;i<(box.length);i++) " +
                    "                                           { " +
                    "                                                                                       " +
                    "                                                if(box[i])box[i].style.display='none';} " +
                    "" +
                    "" +
                    "                                                                                       " +
                    "                                                                                        }                                                                                       " +
                    "" +
                    " if(document.getElementsByClassName('nuxt-error').length>0) " +
                    "                               { " +
                    "                                                                                       " +
                    "                                 var inner=document.getElementsByClassName('nuxt-error');" +
                    "                                if(inner[0].getElementsByClassName('warp').length>0) " +
                    "                                         { " +
                    "                                                                                        " +
                    "                                           var topb=inner[0].getElementsByClassName('warp');" +
                    "                                            if(topb[0].getElementsByClassName('logo').length>0) " +
                    "                                                                     { " +
                    "                                                                                       " +
                    "                                                  var btn=topb[0].getElementsByClassName('logo');if(btn[0])btn[0].style.display='none';" +
                    "                                           }" +
                    "                                                                            if(topb[0].getElementsByTagName('p').length>0) " +
                    "                                                                     { " +
                    "                                                                                       " +
                    "                                                  var btn1=topb[0].getElementsByTagName('p');if(btn1[0])btn1[0].innerHTML = '内容更新中，请返回界面';" +
                    "                                           }" +
                    "" +
                    "                                                                                        }" +
                    "                                                                                        }" +
                    "   if(document.getElementsByClassName('search_Result').length>0) " +
                    "                                 { " +
                    "                                                                                        " +
                    "                                  var box=document.getElementsByClassName('search_Result');" +
                    "                                  if(box[0].getElementsByClassName('searchListView').length>0) " +
                    "                                          {var sli=box[0].getElementsByClassName('searchListView');" +
                    "                                            for(var i = 0;i<(sli.length);i++) " +
                    "                                                    { " +
                    "                                                                                       " +
                    "                                         if(sli[i].getElementsByClassName('view_text').length>0) " +
                    "                                                      { " +
                    "                                                                                       " +
                    "                                           var coverbox=sli[i].getElementsByClassName('view_text');" +
                    "                                                 if(coverbox[0].getElementsByClassName('small').length>0) " +
                    "       var cover=coverbox[0].getElementsByClassName('small');" +
                    "                                              if(cover[0].getElementsByClassName('vip').length>0) " +
                    "                                             { " +
                    "                                                                                       " +
                    "                                      var locked=cover[0].getElementsByClassName('vip');" +
                    "                if(locked[0])" +
                    "             if(locked[0].style.display!='none')" +
                    "           if(sli[i]){sli[i].remove();}" +
                    "   " +
                    "       " +
                    "                                                                 " +
                    "}" +
                    "                                                                  }" +
                    "                                                                  }" +
                    "                                                                  } " +
                    "                                                                                        }" +
                    "                                                                                        }" +
                    "");
            // Runs the fourth host's hideOther every 100 ms. This repetition is what finishes
            // removals that one pass over a live collection skips, and it keeps removing items
            // that match the vip condition as the page loads more of them.
            view.loadUrl("javascript:setInterval(hideOther,100);");
        }
    }
    /**
     * Marks the current load as failed and hides the fragment's WebView. Neither errorCode,
     * description nor failingUrl is read, so every error reported through this overload is handled
     * the same way.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
        // Hides the WebView so the error page is not shown. It stays hidden until a later load
        // finishes without an error, which makes it visible again.
        loadFailed=true;
        HGHUVaSubFragment.webView(fragment).setVisibility(View.GONE);
    }
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error is cancelled, whatever the error type, URL or certificate, because the
        // error argument is never examined. A page that raises any SSL error is therefore never
        // loaded past it, and proceed is never called anywhere in this class.
        handler.cancel();
    }
}
