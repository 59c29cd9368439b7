/*
 * Turns a picker result Intent into file paths. It reads the serialized LocalMedia list under
 * extra_result_media and keeps one path per item, chosen in the order the existing rule gives. A
 * null intent or a missing extra yields an empty list. An item whose three paths are all null or
 * empty adds nothing, so the result can be shorter than the input.
 */
package app.media;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MediaPathParser {
   // 每个媒体优先取 compressPath，其次 cutPath，最后 path 中的非空路径
   public static final ArrayList<String> extractPaths(Intent intent) {
      ArrayList<String> paths = new ArrayList();
      Collection localMedias = (Collection)(new ArrayList());
      if (intent != null) {
         List<LocalMedia> mediaList;

         Serializable extra = intent.getSerializableExtra("extra_result_media");
         if (extra == null) {
            localMedias = (Collection) (new ArrayList());
         } else {
            // The cast is unchecked. A non-LocalMedia element fails at the cast below, and a null element
            // fails on field access.
            mediaList = (List)extra;
            localMedias = mediaList;
         }
      }
      Iterator iterator = ((Iterable)localMedias).iterator();
      while(iterator.hasNext()) {
         Object element = iterator.next();
         LocalMedia localMedia = (LocalMedia)element;
         boolean empty;
         if (localMedia.getCompressPath() != null && localMedia.getCompressPath().length() != 0) {
            empty = false;
         } else {
            empty = true;
         }

         // Example: compressPath empty, cutPath crop.jpg and path orig.jpg yields crop.jpg; an
         // item with only path set yields that path.
         if (empty) {
            if (localMedia.getCutPath() != null && localMedia.getCutPath().length() != 0) {
               empty = false;
            } else {
               empty = true;
            }

            if (empty) {
               if (localMedia.getPath() != null && localMedia.getPath().length() != 0) {
                  empty = false;
               } else {
                  empty = true;
               }

               if (!empty) {
                  paths.add(localMedia.getPath());
               }
               // continue skips the compressPath add below, which this branch has already ruled
               // out.
               continue;
            }

            paths.add(localMedia.getCutPath());
            continue;
         }

         paths.add(localMedia.getCompressPath());

      }

      return paths;
   }
}
