package app.media;

import android.content.Intent;

import j.l.a.a.z.b;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MediaPathParser {
   // 每个媒体优先取 b，其次 c，最后 a 中的非空路径
   public static final ArrayList<String> extractPaths(Intent intent) {
      // A null intent or a missing extra gives an empty list.
      ArrayList<String> paths = new ArrayList();
      Collection localMedias = (Collection)(new ArrayList());
      if (intent != null) {
         List<b> mediaList;

         Serializable extra = intent.getSerializableExtra("extra_result_media");
         if (extra == null) {
            localMedias = (Collection) (new ArrayList());
         } else {
            // The cast is unchecked. A non-b element fails at the cast below, and a null element
            // fails on field access.
            mediaList = (List)extra;
            localMedias = mediaList;
         }
      }
      Iterator iterator = ((Iterable)localMedias).iterator();
      while(iterator.hasNext()) {
         Object element = iterator.next();
         b localMedia = (b)element;
         boolean empty;
         if (localMedia.b != null && localMedia.b.length() != 0) {
            empty = false;
         } else {
            empty = true;
         }

         if (empty) {
            if (localMedia.c != null && localMedia.c.length() != 0) {
               empty = false;
            } else {
               empty = true;
            }

            if (empty) {
               if (localMedia.a != null && localMedia.a.length() != 0) {
                  empty = false;
               } else {
                  empty = true;
               }

               // A media whose three paths are all empty adds nothing, so the result can be
               // shorter than the input.
               if (!empty) {
                  paths.add(localMedia.a);
               }
               continue;
            }

            paths.add(localMedia.c);
            continue;
         }

         paths.add(localMedia.b);

      }

      return paths;
   }
}
