// Stand-in for the KYC provider SDK's zoopUtils.FileProviderHelper: a content URI for a file of the
// flow through androidx FileProvider, under the authority the download listeners name
// (<package>.provider, declared in the manifest with xml/zoop_file_paths).
package sdk.zoop.one.offline_aadhaar.zoopUtils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileProviderHelper {
    private FileProviderHelper() {
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
