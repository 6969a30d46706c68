// Stand-in for the phone's storage, a host: a DocumentsProvider over a folder on this machine
// (the system property phone.storage, by default target/phone-storage), under the authority and
// document ids of the phone's own storage provider ("primary:<path in the folder>"), so that it
// answers the tree URI the folder picker (ACTION_OPEN_DOCUMENT_TREE) returns:
// treeUri("LogR") = content://com.android.externalstorage.documents/tree/primary%3ALogR.
// The launcher and tests register it through its Host (Robolectric's content resolver calls the
// pre-O query, which a DocumentsProvider refuses; Host hands each call on to the provider):
// Robolectric.buildContentProvider(FolderDocumentsProvider.Host.class)
//         .create(FolderDocumentsProvider.AUTHORITY).
package device.phonestorage;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

public class FolderDocumentsProvider extends DocumentsProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    public static final String ROOT_ID = "primary";

    private static final String[] DEFAULT_ROOT_PROJECTION = {
            Root.COLUMN_ROOT_ID, Root.COLUMN_FLAGS, Root.COLUMN_TITLE, Root.COLUMN_DOCUMENT_ID,
            Root.COLUMN_AVAILABLE_BYTES,
    };
    private static final String[] DEFAULT_DOCUMENT_PROJECTION = {
            Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE,
    };

    // The folder on this machine that stands for the phone's shared storage.
    public static File storageFolder() {
        return new File(System.getProperty("phone.storage", "target/phone-storage")).getAbsoluteFile();
    }

    // The tree URI the folder picker returns for a folder of the storage ("" for the whole of it).
    public static Uri treeUri(String relativePath) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT_ID + ":" + relativePath);
    }

    // What a manifest entry for a documents provider declares.
    public static ProviderInfo providerInfo() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.name = FolderDocumentsProvider.class.getName();
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        return info;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * This stub reports one root, titled with the folder's name and flagged only for create,
     * is-child and local-only; the phone's provider titles its primary root as internal storage
     * and also marks it searchable, while here search keeps DocumentsProvider's default
     * querySearchDocuments, which throws UnsupportedOperationException.
     */
    @Override
    public Cursor queryRoots(String[] projection) {
        File folder = storageFolder();
        folder.mkdirs();
        MatrixCursor result = new MatrixCursor(projection != null ? projection : DEFAULT_ROOT_PROJECTION);
        result.newRow()
                .add(Root.COLUMN_ROOT_ID, ROOT_ID)
                .add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_CREATE | Root.FLAG_SUPPORTS_IS_CHILD | Root.FLAG_LOCAL_ONLY)
                .add(Root.COLUMN_TITLE, folder.getName())
                .add(Root.COLUMN_DOCUMENT_ID, ROOT_ID + ":")
                .add(Root.COLUMN_AVAILABLE_BYTES, folder.getUsableSpace());
        return result;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor result = new MatrixCursor(projection != null ? projection : DEFAULT_DOCUMENT_PROJECTION);
        File file = fileFor(documentId);
        if (file.exists()) {
            addRow(result, documentId, file);
        }
        return result;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder)
            throws FileNotFoundException {
        MatrixCursor result = new MatrixCursor(projection != null ? projection : DEFAULT_DOCUMENT_PROJECTION);
        File parent = fileFor(parentDocumentId);
        File[] children = parent.listFiles();
        if (children == null) {
            throw new FileNotFoundException("Not a folder: " + parentDocumentId);
        }
        Arrays.sort(children);
        for (File child : children) {
            addRow(result, documentIdFor(child), child);
        }
        return result;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal)
            throws FileNotFoundException {
        File file = fileFor(documentId);
        if (file.isDirectory()) {
            throw new FileNotFoundException("A folder cannot be opened: " + documentId);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName)
            throws FileNotFoundException {
        File parent = fileFor(parentDocumentId);
        if (!parent.isDirectory()) {
            throw new IllegalArgumentException("Parent document isn't a directory");
        }
        File file = new File(parent, displayName);
        for (int n = 1; file.exists(); n++) {
            file = new File(parent, uniqueName(displayName, n));
        }
        boolean made;
        try {
            made = Document.MIME_TYPE_DIR.equals(mimeType) ? file.mkdir() : file.createNewFile();
        } catch (IOException e) {
            made = false;
        }
        if (!made) {
            throw new IllegalStateException("Failed to create " + file);
        }
        return documentIdFor(file);
    }

    @Override
    public void deleteDocument(String documentId) throws FileNotFoundException {
        File file = fileFor(documentId);
        if (!file.exists()) {
            throw new FileNotFoundException("Missing file for " + documentId);
        }
        if (!deleteAll(file)) {
            throw new IllegalStateException("Failed to delete " + file);
        }
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        String parent = parentDocumentId.endsWith(":") || parentDocumentId.endsWith("/")
                ? parentDocumentId : parentDocumentId + "/";
        return documentId.startsWith(parent);
    }

    /**
     * Flags are set whether or not the file can be written, and they never include rename or move;
     * the phone's provider sets write, delete, rename and move only for writable files, and in
     * this stub renameDocument and moveDocument keep DocumentsProvider's defaults, which throw
     * UnsupportedOperationException.
     */
    private static void addRow(MatrixCursor result, String documentId, File file) {
        int flags = 0;
        String mimeType;
        if (file.isDirectory()) {
            mimeType = Document.MIME_TYPE_DIR;
            flags |= Document.FLAG_DIR_SUPPORTS_CREATE;
        } else {
            mimeType = mimeTypeOf(file.getName());
            flags |= Document.FLAG_SUPPORTS_WRITE;
        }
        flags |= Document.FLAG_SUPPORTS_DELETE;
        result.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_MIME_TYPE, mimeType)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.length());
    }

    private static String mimeTypeOf(String name) {
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (type != null) {
                return type;
            }
        }
        return "application/octet-stream";
    }

    // "name (n).ext", as the phone names a second file of the same name.
    private static String uniqueName(String displayName, int n) {
        int dot = displayName.lastIndexOf('.');
        if (dot <= 0) {
            return displayName + " (" + n + ")";
        }
        return displayName.substring(0, dot) + " (" + n + ")" + displayName.substring(dot);
    }

    private static boolean deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        return file.delete();
    }

    private static String documentIdFor(File file) throws FileNotFoundException {
        String root = storageFolder().getPath();
        String path = file.getAbsolutePath();
        if (path.equals(root)) {
            return ROOT_ID + ":";
        }
        if (!path.startsWith(root + File.separator)) {
            throw new FileNotFoundException("Outside the storage: " + file);
        }
        return ROOT_ID + ":" + path.substring(root.length() + 1).replace(File.separatorChar, '/');
    }

    private static File fileFor(String documentId) throws FileNotFoundException {
        int colon = documentId.indexOf(':');
        if (colon < 0 || !ROOT_ID.equals(documentId.substring(0, colon))) {
            throw new FileNotFoundException("No root for " + documentId);
        }
        String relative = documentId.substring(colon + 1);
        if (relative.equals("..") || relative.startsWith("../") || relative.contains("/../") || relative.endsWith("/..")) {
            throw new FileNotFoundException("Outside the storage: " + documentId);
        }
        File root = storageFolder();
        return relative.isEmpty() ? root : new File(root, relative);
    }

    // The provider as a host's content resolver reaches it.
    public static class Host extends ContentProvider {
        private FolderDocumentsProvider provider;

        @Override
        public boolean onCreate() {
            provider = new FolderDocumentsProvider();
            provider.attachInfo(getContext(), providerInfo());
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return provider.query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
            return provider.query(uri, projection, queryArgs, cancellationSignal);
        }

        @Override
        public String getType(Uri uri) {
            return provider.getType(uri);
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            return provider.call(method, arg, extras);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return provider.openFile(uri, mode);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("Insert not supported");
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("Delete not supported");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("Update not supported");
        }
    }
}
