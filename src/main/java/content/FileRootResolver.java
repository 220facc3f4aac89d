/*
 * Turns a Uri whose first path segment names a configured root into a canonical File under that
 * root, and rejects paths that escape it. resolveFile decodes the root name and the rest of the
 * path, looks the root up in roots, canonicalizes the file, then checks it with isUnderRoot.
 */
package content;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * 获取文件的真实路径
 */
public final class FileRootResolver implements PathResolver {

   /**
    * Maps root name to root directory; resolveFile only reads it.
    */
   public final HashMap roots = new HashMap();
   public final String authority;

   public FileRootResolver(String authority) {
      this.authority = authority;
   }

   /**
    * Appending "/" stops a sibling such as /data/files2 from matching the root /data/files, while
    * the root itself still matches.
    */
   public static boolean isUnderRoot(String path, String rootPath) {
      path = FileProvider._access$000(path);
      rootPath = FileProvider._access$000(rootPath);
      return path.equals(rootPath)?true:path.startsWith(rootPath + "/");
   }

   // 获取文件的路径
   public final File resolveFile(Uri uri) {
      String encodedPath = uri.getEncodedPath();
      // Expects /root/rest; with no second slash indexOf gives -1 and substring throws.
      int slashIndex = encodedPath.indexOf('/', 1);
      String rootName = Uri.decode(encodedPath.substring(1, slashIndex));
      String relativePath = Uri.decode(encodedPath.substring(slashIndex + 1));
      File root = (File)this.roots.get(rootName);
      if (root != null) {
         File file = new File(root, relativePath);

         try {
            // Canonicalizing resolves ".." and symlinks, so the containment check sees the real
            // location.
            file = file.getCanonicalFile();
         } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
         }

         if (isUnderRoot(file.getPath(), root.getPath())) {
            return file;
         } else {
            throw new SecurityException("Resolved path jumped beyond configured root");
         }
      } else {
         throw new IllegalArgumentException("Unable to find configured root for " + uri);
      }
   }
}
