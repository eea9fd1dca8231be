package sms.app.messages.app.message.box.message.me.documents;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * A document in a tree the user picked (androidx.documentfile's TreeDocumentFile, whose constructor
 * is not public): hands on to DocumentFile.fromTreeUri.
 */
public final class TreeDocument {
    private final DocumentFile document;

    /** The parent is not kept: callers pass null for the tree's root document. */
    public TreeDocument(DocumentFile parent, Context context, Uri uri) {
        this.document = DocumentFile.fromTreeUri(context, uri);
    }

    public String getName() {
        return document.getName();
    }

    public DocumentFile[] listFiles() {
        return document.listFiles();
    }
}
