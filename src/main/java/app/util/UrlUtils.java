package app.util;

import android.webkit.WebView;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class UrlUtils {
   public static final String TAG;
   public static final UrlUtils instance = null;

   public static final String appendViewSize(String url, WebView webView) {
      if (url == null || url.length() == 0) {
         return null;
      }

      try {
         // Measured sizes are 0 before layout, which gives w=-60.
         int webViewWidth = webView.getMeasuredWidth();
         int webViewHeight = webView.getMeasuredHeight();
         URI uri = new URI(url);
         StringBuilder builder = new StringBuilder();
         builder.append(uri.getScheme()).append("://").append(uri.getHost()).append(uri.getPath());
         CharSequence query = uri.getQuery();
         boolean queryEmpty;
         if (query != null && query.length() != 0) {
            queryEmpty = false;
         } else {
            queryEmpty = true;
         }
         // 如果有参数
         if (!queryEmpty) {
            builder.append("?").append(uri.getQuery()).append("&");
         } else {
             builder.append("?");
         }
        // 追加 boardOnly 以及按 WebView 尺寸计算的 w、h 参数
         builder.append("boardOnly=true").append("&").append("w=").append(webViewWidth - 60).append("&").append("h=").append(webViewHeight);
         String CHIWeek= "stringBuilder = " + builder;
         String result = builder.toString();
         return result;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * queryMap must not be null, because it is read outside the try. An empty map returns url
    * unchanged. Keys and values are appended as given, without encoding, in HashMap iteration
    * order.
    */
   public static final String appendQueryParams(String url, HashMap<String, String> queryMap) {
      URI uri;
      try {
         uri = new URI(url);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }

      if (queryMap.isEmpty()) {
         return url;
      } else {
         StringBuilder stringBuilder = new StringBuilder();
         stringBuilder.append(uri.getScheme()).append("://").append(uri.getAuthority()).append(uri.getPath());
         CharSequence query = uri.getQuery();
         boolean flag;
         if (query != null && query.length() != 0) {
            flag = false;
         } else {
            flag = true;
         }


         stringBuilder.append("?");
         if (!flag) {
            stringBuilder.append(uri.getQuery()).append("&");
         }

         int id = 0;
         Set<Map.Entry<String, String>> entrys = queryMap.entrySet();


         Iterator<Map.Entry<String, String>> queryIterator = entrys.iterator();
         while (queryIterator.hasNext()) {
            Map.Entry<String, String> entrySet = queryIterator.next();
            int idx = id + 1;
            stringBuilder.append(entrySet.getKey()).append("=").append(entrySet.getValue());
            // '&' goes only between pairs, so the result never ends with one.
            if (idx < queryMap.size()) {
               stringBuilder.append("&");
            }
            id = idx;
         }

         String result = stringBuilder.toString();
         return result;
      }
   }

   static {
      String simpleName = UrlUtils.class.getSimpleName();
      TAG = simpleName;
   }

}
