/*
 * Defines the cross-process contract for a PDF document service and the Binder plumbing that
 * carries each call between processes. A caller turns an IBinder into this interface with
 * Stub.asInterface, which returns the service object itself when it was registered in the caller's
 * process and a Proxy otherwise. The Proxy packs each call's arguments into a Parcel behind the
 * interface token, sends it under a numeric transaction code and unpacks the reply, while
 * Stub.onTransact reads the same fields in the same order, calls the real implementation and
 * writes the result back. Default is an inert implementation, and _Parcel writes lists in the
 * size-then-elements layout the reading side expects.
 */
package androidx.pdf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.pdf.content.PdfPageGotoLinkContent;
import android.graphics.pdf.content.PdfPageImageContent;
import android.graphics.pdf.content.PdfPageLinkContent;
import android.graphics.pdf.content.PdfPageTextContent;
import android.graphics.pdf.models.FormEditRecord;
import android.graphics.pdf.models.FormWidgetInfo;
import android.graphics.pdf.models.PageMatchBounds;
import android.graphics.pdf.models.selection.PageSelection;
import android.graphics.pdf.models.selection.SelectionBoundary;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.pdf.annotation.models.AddEditResult;
import androidx.pdf.annotation.models.AnnotationResult;
import androidx.pdf.annotation.models.EditId;
import androidx.pdf.annotation.models.ModifyEditResult;
import androidx.pdf.annotation.models.PaginatedAnnotations;
import androidx.pdf.annotation.models.PdfAnnotation;
import androidx.pdf.annotation.models.PdfAnnotationData;
import androidx.pdf.models.Dimensions;

import java.util.List;

/**
 * Every method declares RemoteException because a call through the Proxy can fail in transport or
 * carry an exception back from the service; a caller that got the local object from asInterface
 * calls the implementation directly and sees only what it throws.
 */
public interface PdfDocumentRemote extends android.os.IInterface {
    /**
     * Replacing each '$' with '.' gives "androidx.pdf.PdfDocumentRemote". The Proxy writes this
     * token at the head of every request, the Stub checks it in onTransact and registers itself
     * under it, so both ends must compute the same string.
     */
    String DESCRIPTOR = "androidx$pdf$PdfDocumentRemote".replace('$', '.');

    /**
     * Across processes the descriptor travels as a typed object behind a presence marker, so a
     * null descriptor reaches the implementation as null, and the AnnotationResult comes back the
     * same way.
     */
    AnnotationResult addAnnotations(ParcelFileDescriptor pfd) throws RemoteException;

    /**
     * The edits go out through _Parcel.writeTypedList and are rebuilt with createTypedArrayList,
     * so element order is kept and a null list arrives as null rather than as an empty list.
     */
    AddEditResult addEdit(List<PdfAnnotationData> edits) throws RemoteException;

    /**
     * The page number is written before the edit record, and the stub reads them in that order;
     * the returned rectangles use the same size-prefixed list layout, so null and empty replies
     * stay distinct.
     */
    List<Rect> applyEdit(int pageNumber, FormEditRecord editRecord) throws RemoteException;

    /**
     * Shares its wire layout with addEdit and updateEdit (one typed list of annotation data),
     * differing only in transaction code and in the result type read from the reply.
     */
    AnnotationResult applyEdits(List<PdfAnnotationData> pageEdits) throws RemoteException;

    /**
     * Takes no arguments and returns nothing, yet the Proxy still waits for the reply and checks
     * its exception header, so a failure on the service side reaches the caller.
     */
    void closePdfDocument() throws RemoteException;

    /**
     * Returns one PaginatedAnnotations parcelable rather than a list, so the reply carries a
     * single presence marker followed by the object.
     */
    PaginatedAnnotations getAllPageAnnotations(int pageNumber) throws RemoteException;

    /**
     * The two ints are written as pageNumber then pagesToRead; swapping them on only one side
     * would silently swap their meaning, since the parcel carries no names.
     */
    PaginatedAnnotations getBatchedPageAnnotations(int pageNumber, int pagesToRead)
            throws RemoteException;

    /**
     * The form type comes back as a bare int read straight after the exception header.
     */
    int getFormType() throws RemoteException;

    /**
     * The only argument is an int page index; the widgets return as a size-prefixed list.
     */
    List<FormWidgetInfo> getFormWidgetInfos(int page) throws RemoteException;

    /**
     * widgetTypes travels with writeIntArray and is rebuilt by createIntArray, which writes a
     * length of -1 for a null array and reads it back as null, so a null filter is passed on
     * unchanged.
     */
    List<FormWidgetInfo> getFormWidgetInfosOfType(int page, int[] widgetTypes)
            throws RemoteException;

    /**
     * Unlike getAllPageAnnotations, the result here is a plain list, encoded with a size prefix
     * and one presence marker per element.
     */
    List<PdfAnnotation> getPageAnnotations(int pageNumber) throws RemoteException;

    /**
     * The bitmap travels inside the reply parcel as a Parcelable, so larger width and height
     * values produce larger transactions, which count against the Binder transaction buffer.
     */
    Bitmap getPageBitmap(int pageNumber, int width, int height) throws RemoteException;

    /**
     * The page number goes out as one int and the Dimensions object comes back with a presence
     * marker, so a null result survives the trip.
     */
    Dimensions getPageDimensions(int pageNumber) throws RemoteException;

    /**
     * Each of the four per-page content getters sends a single int and receives a size-prefixed
     * typed list, differing only in transaction code and element type.
     */
    List<PdfPageLinkContent> getPageExternalLinks(int pageNumber) throws RemoteException;

    /**
     * Same layout as getPageExternalLinks, with goto-link content as elements.
     */
    List<PdfPageGotoLinkContent> getPageGotoLinks(int pageNumber) throws RemoteException;

    /**
     * Same layout again, carrying image content entries.
     */
    List<PdfPageImageContent> getPageImageContent(int pageNumber) throws RemoteException;

    /**
     * Same layout again, carrying text content entries.
     */
    List<PdfPageTextContent> getPageText(int pageNumber) throws RemoteException;

    /**
     * Seven ints are sent in this exact order: pageNumber, x, y, width, height, tileSize,
     * tileType; the stub assigns them by position alone, so reordering the writes on one side
     * would feed wrong values to the implementation without any error.
     */
    Bitmap getTileBitmap(int pageNumber, int x, int y, int width, int height, int tileSize,
            int tileType) throws RemoteException;

    /**
     * The answer comes back through writeBoolean and readBoolean, stored as an int in the parcel.
     */
    boolean isPdfLinearized() throws RemoteException;

    /**
     * The page count returns as a bare int after the exception header.
     */
    int numPages() throws RemoteException;

    /**
     * The descriptor goes out first as a typed object and the password second as a string;
     * writeString and readString carry null, so a missing password arrives as null.
     */
    int openPdfDocument(ParcelFileDescriptor pfd, String password) throws RemoteException;

    /**
     * Returns nothing, so only the exception header travels back.
     */
    void releasePage(int pageNumber) throws RemoteException;

    /**
     * Takes a list of EditId rather than annotation data, rebuilt on the service side with
     * EditId's CREATOR.
     */
    ModifyEditResult removeEdit(List<EditId> editIds) throws RemoteException;

    /**
     * The query is written after the page number as a string, and null is carried through as null.
     */
    List<PageMatchBounds> searchPageText(int pageNumber, String query) throws RemoteException;

    /**
     * Two boundaries follow the page number as typed objects in start-then-end order; each may be
     * null independently because each has its own presence marker.
     */
    PageSelection selectPageText(int pageNumber, SelectionBoundary start, SelectionBoundary end)
            throws RemoteException;

    /**
     * Same request layout as addEdit; the reply is read as a ModifyEditResult.
     */
    ModifyEditResult updateEdit(List<PdfAnnotationData> edits) throws RemoteException;

    /**
     * The destination descriptor is written first and the boolean second; the call returns
     * nothing, but the Proxy still checks the reply for a remote exception.
     */
    void write(ParcelFileDescriptor destinationFd, boolean removePasswords)
            throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements androidx.pdf.PdfDocumentRemote {
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface on the same binder
            // returns it, which is what lets asInterface hand in-process callers the object itself
            // instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an androidx.pdf.PdfDocumentRemote interface, generating a
         * proxy if needed.
         */
        public static androidx.pdf.PdfDocumentRemote asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface instead of a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // Returns non-null only for a binder object that lives in this process and was
            // attached under DESCRIPTOR; a binder from another process answers null here.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The type check keeps a local object registered under the same descriptor but of
            // another type from being cast; such an object falls through to a Proxy.
            if (((iin != null) && (iin instanceof androidx.pdf.PdfDocumentRemote))) {
                return ((androidx.pdf.PdfDocumentRemote) iin);
            }
            // A new Proxy is built on every call that misses the local lookup; it holds only the
            // binder, so several proxies over one binder all reach the same remote object.
            return new androidx.pdf.PdfDocumentRemote.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is itself the Binder, so this object is what gets passed to other
            // processes.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Only codes in the user range must carry the interface token; system codes such as
            // INTERFACE_TRANSACTION are not checked. enforceInterface throws when the token at the
            // head of the request differs from DESCRIPTOR, so a parcel meant for another interface
            // is never decoded by these cases.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
                    && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                // A descriptor query is answered with DESCRIPTOR, letting the other side learn
                // which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            // Each case must read its arguments in exactly the order and types its Proxy method
            // wrote them, because a Parcel holds raw values without names; one mismatch shifts
            // every later read. Each case writes the no-exception header before any result,
            // matching the Proxy's readException-then-read sequence.
            switch (code) {
                // readTypedObject reads the presence marker first and gives null when it is zero,
                // so a null descriptor written by the Proxy arrives here as null.
                case TRANSACTION_openPdfDocument: {
                    android.os.ParcelFileDescriptor _arg0;
                    _arg0 = data.readTypedObject(android.os.ParcelFileDescriptor.CREATOR);
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _result = this.openPdfDocument(_arg0, _arg1);
                    // This header must precede the result, because the Proxy calls readException
                    // before reading any value; writing the int first would make the Proxy read it
                    // as the header.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    break;
                }
                // Takes no arguments, so nothing follows the interface token in the request.
                case TRANSACTION_numPages: {
                    int _result = this.numPages();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    break;
                }
                case TRANSACTION_getPageDimensions: {
                    int _arg0;
                    _arg0 = data.readInt();
                    androidx.pdf.models.Dimensions _result = this.getPageDimensions(_arg0);
                    reply.writeNoException();
                    // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value; a null
                    // Dimensions is written as a zero marker, which the Proxy's readTypedObject
                    // turns back into null.
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getPageBitmap: {
                    int _arg0;
                    // Page, width and height are read in the order the Proxy wrote them.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    android.graphics.Bitmap _result = this.getPageBitmap(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // The seven ints come back as page, x, y, width, height, tileSize and tileType,
                // the same positions the Proxy used, before the call is made.
                case TRANSACTION_getTileBitmap: {
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _arg4;
                    _arg4 = data.readInt();
                    int _arg5;
                    _arg5 = data.readInt();
                    int _arg6;
                    _arg6 = data.readInt();
                    android.graphics.Bitmap _result = this
                            .getTileBitmap(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getPageText: {
                    int _arg0;
                    _arg0 = data.readInt();
                    java.util.List<android.graphics.pdf.content.PdfPageTextContent> _result =
                            this.getPageText(_arg0);
                    reply.writeNoException();
                    // _Parcel.writeTypedList writes the size (or -1 for a null list) followed by
                    // each element, the layout the Proxy's createTypedArrayList expects.
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(reply, _result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_searchPageText: {
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    // readString returns null when the Proxy wrote a null query, so the
                    // implementation must cope with null.
                    _arg1 = data.readString();
                    java.util.List<android.graphics.pdf.models.PageMatchBounds> _result =
                            this.searchPageText(_arg0, _arg1);
                    reply.writeNoException();
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(reply, _result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_selectPageText: {
                    int _arg0;
                    _arg0 = data.readInt();
                    android.graphics.pdf.models.selection.SelectionBoundary _arg1;
                    // The start boundary is read before the end boundary, matching the Proxy's
                    // write order; either may come back null.
                    _arg1 = data.readTypedObject(
                            android.graphics.pdf.models.selection.SelectionBoundary.CREATOR);
                    android.graphics.pdf.models.selection.SelectionBoundary _arg2;
                    _arg2 = data.readTypedObject(
                            android.graphics.pdf.models.selection.SelectionBoundary.CREATOR);
                    android.graphics.pdf.models.selection.PageSelection _result =
                            this.selectPageText(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getPageExternalLinks: {
                    int _arg0;
                    _arg0 = data.readInt();
                    java.util.List<android.graphics.pdf.content.PdfPageLinkContent> _result =
                            this.getPageExternalLinks(_arg0);
                    reply.writeNoException();
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(reply, _result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getPageGotoLinks: {
                    int _arg0;
                    _arg0 = data.readInt();
                    java.util.List<android.graphics.pdf.content.PdfPageGotoLinkContent> _result =
                            this.getPageGotoLinks(_arg0);
                    reply.writeNoException();
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(reply, _result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getPageImageContent: {
                    int _arg0;
                    _arg0 = data.readInt();
                    java.util.List<android.graphics.pdf.content.PdfPageImageContent> _result =
                            this.getPageImageContent(_arg0);
                    reply.writeNoException();
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(reply, _result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // writeBoolean stores the value as an int, read back by the Proxy's readBoolean.
                case TRANSACTION_isPdfLinearized: {
                    boolean _result = this.isPdfLinearized();
                    reply.writeNoException();
                    reply.writeBoolean(_result);
                    break;
                }
                case TRANSACTION_getFormType: {
                    int _result = this.getFormType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    break;
                }
                case TRANSACTION_releasePage: {
                    int _arg0;
                    _arg0 = data.readInt();
                    // No result is written after the call, only the no-exception header below.
                    this.releasePage(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_closePdfDocument: {
                    // Like releasePage, the reply holds just the header.
                    this.closePdfDocument();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_getFormWidgetInfos: {
                    int _arg0;
                    _arg0 = data.readInt();
                    java.util.List<android.graphics.pdf.models.FormWidgetInfo> _result =
                            this.getFormWidgetInfos(_arg0);
                    reply.writeNoException();
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(reply, _result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getFormWidgetInfosOfType: {
                    int _arg0;
                    _arg0 = data.readInt();
                    int[] _arg1;
                    // createIntArray reads the length and then the values; a length of -1 from a
                    // null array yields null.
                    _arg1 = data.createIntArray();
                    java.util.List<android.graphics.pdf.models.FormWidgetInfo> _result =
                            this.getFormWidgetInfosOfType(_arg0, _arg1);
                    reply.writeNoException();
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(reply, _result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_applyEdit: {
                    int _arg0;
                    _arg0 = data.readInt();
                    android.graphics.pdf.models.FormEditRecord _arg1;
                    // The edit record is read after the page number; a zero marker gives null.
                    _arg1 = data.readTypedObject(android.graphics.pdf.models.FormEditRecord.CREATOR);
                    java.util.List<android.graphics.Rect> _result = this.applyEdit(_arg0, _arg1);
                    reply.writeNoException();
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(reply, _result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_write: {
                    android.os.ParcelFileDescriptor _arg0;
                    // The destination descriptor is read before the boolean, the order the Proxy
                    // wrote them.
                    _arg0 = data.readTypedObject(android.os.ParcelFileDescriptor.CREATOR);
                    boolean _arg1;
                    _arg1 = data.readBoolean();
                    this.write(_arg0, _arg1);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_addAnnotations: {
                    android.os.ParcelFileDescriptor _arg0;
                    _arg0 = data.readTypedObject(android.os.ParcelFileDescriptor.CREATOR);
                    androidx.pdf.annotation.models.AnnotationResult _result =
                            this.addAnnotations(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getPageAnnotations: {
                    int _arg0;
                    _arg0 = data.readInt();
                    java.util.List<androidx.pdf.annotation.models.PdfAnnotation> _result =
                            this.getPageAnnotations(_arg0);
                    reply.writeNoException();
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(reply, _result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_applyEdits: {
                    java.util.List<androidx.pdf.annotation.models.PdfAnnotationData> _arg0;
                    // createTypedArrayList builds a fresh list from the size prefix, giving null
                    // for a size of -1 and an empty list for 0.
                    _arg0 = data
                            .createTypedArrayList(
                                    androidx.pdf.annotation.models.PdfAnnotationData.CREATOR);
                    androidx.pdf.annotation.models.AnnotationResult _result =
                            this.applyEdits(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_addEdit: {
                    java.util.List<androidx.pdf.annotation.models.PdfAnnotationData> _arg0;
                    _arg0 = data
                            .createTypedArrayList(
                                    androidx.pdf.annotation.models.PdfAnnotationData.CREATOR);
                    // Same request layout as applyEdits; only the method called and the result
                    // type differ.
                    androidx.pdf.annotation.models.AddEditResult _result = this.addEdit(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_updateEdit: {
                    java.util.List<androidx.pdf.annotation.models.PdfAnnotationData> _arg0;
                    _arg0 = data
                            .createTypedArrayList(
                                    androidx.pdf.annotation.models.PdfAnnotationData.CREATOR);
                    // Same request layout again, with a ModifyEditResult written back.
                    androidx.pdf.annotation.models.ModifyEditResult _result = this.updateEdit(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_removeEdit: {
                    java.util.List<androidx.pdf.annotation.models.EditId> _arg0;
                    // The list is rebuilt with EditId's CREATOR, so elements must have been
                    // written as EditId objects.
                    _arg0 = data.createTypedArrayList(androidx.pdf.annotation.models.EditId.CREATOR);
                    androidx.pdf.annotation.models.ModifyEditResult _result = this.removeEdit(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getAllPageAnnotations: {
                    int _arg0;
                    _arg0 = data.readInt();
                    androidx.pdf.annotation.models.PaginatedAnnotations _result =
                            this.getAllPageAnnotations(_arg0);
                    reply.writeNoException();
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // pageNumber is read first and pagesToRead second, matching the Proxy.
                case TRANSACTION_getBatchedPageAnnotations: {
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    androidx.pdf.annotation.models.PaginatedAnnotations _result =
                            this.getBatchedPageAnnotations(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedObject(_result,
                            android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                default: {
                    // Codes outside this switch go to Binder's own handler, which serves the
                    // remaining system transactions and returns false for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // Reaching this line means a case above ran and filled the reply, so the call is
            // reported as handled.
            return true;
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, one per method, offsets 0 through 26. Proxy
         * and Stub choose the method by this number alone, so both ends must share this table;
         * changing a value on one side only routes calls to the wrong case.
         */
        static final int TRANSACTION_openPdfDocument = (android.os.IBinder.FIRST_CALL_TRANSACTION
                + 0);

        static final int TRANSACTION_numPages = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_getPageDimensions = (android.os.IBinder.FIRST_CALL_TRANSACTION
                + 2);

        static final int TRANSACTION_getPageBitmap = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_getTileBitmap = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Offsets need not follow the interface's declaration order; each only has to be unique
         * and identical on both ends.
         */
        static final int TRANSACTION_getPageText = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);

        static final int TRANSACTION_searchPageText = (android.os.IBinder.FIRST_CALL_TRANSACTION
                + 6);

        static final int TRANSACTION_selectPageText = (android.os.IBinder.FIRST_CALL_TRANSACTION
                + 7);

        static final int TRANSACTION_getPageExternalLinks = (android.os.IBinder.FIRST_CALL_TRANSACTION
                + 8);

        static final int TRANSACTION_getPageGotoLinks = (android.os.IBinder.FIRST_CALL_TRANSACTION
                + 9);

        static final int TRANSACTION_getPageImageContent =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);

        static final int TRANSACTION_isPdfLinearized = (android.os.IBinder.FIRST_CALL_TRANSACTION
                + 11);

        static final int TRANSACTION_getFormType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);

        static final int TRANSACTION_releasePage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);

        static final int TRANSACTION_closePdfDocument = (android.os.IBinder.FIRST_CALL_TRANSACTION
                + 14);

        static final int TRANSACTION_getFormWidgetInfos =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);

        static final int TRANSACTION_getFormWidgetInfosOfType =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);

        static final int TRANSACTION_applyEdit = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);

        static final int TRANSACTION_write = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);

        static final int TRANSACTION_addAnnotations = (android.os.IBinder.FIRST_CALL_TRANSACTION
                + 19);

        static final int TRANSACTION_getPageAnnotations = (android.os.IBinder.FIRST_CALL_TRANSACTION
                + 20);

        static final int TRANSACTION_applyEdits = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);

        static final int TRANSACTION_addEdit = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);

        static final int TRANSACTION_updateEdit = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);

        static final int TRANSACTION_removeEdit = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);

        static final int TRANSACTION_getAllPageAnnotations =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);

        /**
         * The highest offset in use; a new method needs an unused offset plus matching entries in
         * onTransact and in the Proxy.
         */
        static final int TRANSACTION_getBatchedPageAnnotations =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);

        /**
         * Used when the binder belongs to another process: each method marshals its arguments,
         * makes a blocking transact call and unmarshals the reply, with no state kept between
         * calls beyond the binder itself.
         */
        private static class Proxy implements androidx.pdf.PdfDocumentRemote {
            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            /**
             * The binder every call goes through; it is set only in the constructor.
             */
            private android.os.IBinder mRemote;

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder rather than the proxy, so the binder can be handed on
                // or wrapped again by asInterface.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                // Answers from the constant without a transaction.
                return DESCRIPTOR;
            }

            @Override
            public int openPdfDocument(android.os.ParcelFileDescriptor pfd,
                    java.lang.String password) throws android.os.RemoteException {
                // Both parcels come from Parcel's pool and go back in the finally block, so they
                // are released even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    // The token comes first in every request; the stub's enforceInterface checks
                    // it before reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 writes the descriptor as a plain argument; a null descriptor becomes
                    // a zero marker.
                    _data.writeTypedObject(pfd, 0);
                    _data.writeString(password);
                    // Flags of 0 make this a two-way call: transact waits until the stub has
                    // filled the reply, as opposed to a one-way call.
                    mRemote.transact(Stub.TRANSACTION_openPdfDocument, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply; doing this before
                    // reading the int keeps an error header from being read as a result.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // The result has already been copied out of the reply, so recycling here
                    // cannot affect the returned value.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int numPages() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent, since the method has no arguments.
                    mRemote.transact(Stub.TRANSACTION_numPages, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public androidx.pdf.models.Dimensions getPageDimensions(int pageNumber)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                androidx.pdf.models.Dimensions _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The page number is the single argument after the token.
                    _data.writeInt(pageNumber);
                    mRemote.transact(Stub.TRANSACTION_getPageDimensions, _data, _reply, 0);
                    _reply.readException();
                    // readTypedObject yields null when the stub wrote a zero marker for a null
                    // result.
                    _result = _reply
                            .readTypedObject(androidx.pdf.models.Dimensions.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public android.graphics.Bitmap getPageBitmap(int pageNumber, int width, int height)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.graphics.Bitmap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Page, width and height are written in the order the stub reads them.
                    _data.writeInt(pageNumber);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    mRemote.transact(Stub.TRANSACTION_getPageBitmap, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readTypedObject(android.graphics.Bitmap.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public android.graphics.Bitmap getTileBitmap(int pageNumber, int x, int y, int width,
                    int height, int tileSize,
                    int tileType) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.graphics.Bitmap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // These seven writes must stay in this order, page first and tileType last,
                    // because the stub assigns them by position.
                    _data.writeInt(pageNumber);
                    _data.writeInt(x);
                    _data.writeInt(y);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    _data.writeInt(tileSize);
                    _data.writeInt(tileType);
                    mRemote.transact(Stub.TRANSACTION_getTileBitmap, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readTypedObject(android.graphics.Bitmap.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<android.graphics.pdf.content.PdfPageTextContent> getPageText(
                    int pageNumber) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<android.graphics.pdf.content.PdfPageTextContent> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pageNumber);
                    mRemote.transact(Stub.TRANSACTION_getPageText, _data, _reply, 0);
                    _reply.readException();
                    // createTypedArrayList reads the size prefix the stub wrote and returns null
                    // for -1 or a list of that many elements.
                    _result = _reply.createTypedArrayList(
                            android.graphics.pdf.content.PdfPageTextContent.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<android.graphics.pdf.models.PageMatchBounds> searchPageText(
                    int pageNumber,
                    java.lang.String query) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<android.graphics.pdf.models.PageMatchBounds> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pageNumber);
                    // writeString accepts null, so a null query is sent as null.
                    _data.writeString(query);
                    mRemote.transact(Stub.TRANSACTION_searchPageText, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(
                            android.graphics.pdf.models.PageMatchBounds.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public android.graphics.pdf.models.selection.PageSelection selectPageText(int pageNumber,
                    android.graphics.pdf.models.selection.SelectionBoundary start,
                    android.graphics.pdf.models.selection.SelectionBoundary end)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.graphics.pdf.models.selection.PageSelection _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pageNumber);
                    // start is written before end, each with its own presence marker.
                    _data.writeTypedObject(start, 0);
                    _data.writeTypedObject(end, 0);
                    mRemote.transact(Stub.TRANSACTION_selectPageText, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readTypedObject(
                            android.graphics.pdf.models.selection.PageSelection.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<android.graphics.pdf.content.PdfPageLinkContent> getPageExternalLinks(
                    int pageNumber) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<android.graphics.pdf.content.PdfPageLinkContent> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pageNumber);
                    // Same pattern as getPageText: one int out, one size-prefixed list back.
                    mRemote.transact(Stub.TRANSACTION_getPageExternalLinks, _data, _reply,
                            0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(
                            android.graphics.pdf.content.PdfPageLinkContent.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<android.graphics.pdf.content.PdfPageGotoLinkContent> getPageGotoLinks(
                    int pageNumber) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<android.graphics.pdf.content.PdfPageGotoLinkContent> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pageNumber);
                    // Same pattern with goto-link elements.
                    mRemote.transact(Stub.TRANSACTION_getPageGotoLinks, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(
                            android.graphics.pdf.content.PdfPageGotoLinkContent.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<android.graphics.pdf.content.PdfPageImageContent> getPageImageContent(
                    int pageNumber) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<android.graphics.pdf.content.PdfPageImageContent> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pageNumber);
                    // Same pattern with image content elements.
                    mRemote.transact(Stub.TRANSACTION_getPageImageContent, _data, _reply,
                            0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(
                            android.graphics.pdf.content.PdfPageImageContent.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isPdfLinearized() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPdfLinearized, _data, _reply, 0);
                    _reply.readException();
                    // readBoolean turns the int written by the stub back into a boolean.
                    _result = _reply.readBoolean();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getFormType() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFormType, _data, _reply, 0);
                    _reply.readException();
                    // The form type is read as a bare int after the header.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void releasePage(int pageNumber) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pageNumber);
                    mRemote.transact(Stub.TRANSACTION_releasePage, _data, _reply, 0);
                    // Although nothing is returned, the reply is still checked so a remote failure
                    // surfaces as an exception here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void closePdfDocument() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same as releasePage: the exception header is the only thing read back.
                    mRemote.transact(Stub.TRANSACTION_closePdfDocument, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.util.List<android.graphics.pdf.models.FormWidgetInfo> getFormWidgetInfos(
                    int page) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<android.graphics.pdf.models.FormWidgetInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(page);
                    // The page index is the only argument after the token.
                    mRemote.transact(Stub.TRANSACTION_getFormWidgetInfos, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(
                            android.graphics.pdf.models.FormWidgetInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<android.graphics.pdf.models.FormWidgetInfo> getFormWidgetInfosOfType(
                    int page, int[] widgetTypes) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<android.graphics.pdf.models.FormWidgetInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(page);
                    // writeIntArray writes the length and values, or -1 alone for a null array.
                    _data.writeIntArray(widgetTypes);
                    mRemote.transact(Stub.TRANSACTION_getFormWidgetInfosOfType, _data,
                            _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(
                            android.graphics.pdf.models.FormWidgetInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<android.graphics.Rect> applyEdit(int pageNumber,
                    android.graphics.pdf.models.FormEditRecord editRecord)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<android.graphics.Rect> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pageNumber);
                    // The record follows the page number with flag 0; null is sent as a zero
                    // marker.
                    _data.writeTypedObject(editRecord, 0);
                    mRemote.transact(Stub.TRANSACTION_applyEdit, _data, _reply, 0);
                    _reply.readException();
                    // Each rectangle is rebuilt with Rect's CREATOR from the size-prefixed list.
                    _result = _reply.createTypedArrayList(android.graphics.Rect.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void write(android.os.ParcelFileDescriptor destinationFd, boolean removePasswords)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The descriptor is written before the boolean, the order the stub reads them.
                    _data.writeTypedObject(destinationFd, 0);
                    _data.writeBoolean(removePasswords);
                    mRemote.transact(Stub.TRANSACTION_write, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public androidx.pdf.annotation.models.AnnotationResult addAnnotations(
                    android.os.ParcelFileDescriptor pfd) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                androidx.pdf.annotation.models.AnnotationResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the descriptor follows the token.
                    _data.writeTypedObject(pfd, 0);
                    mRemote.transact(Stub.TRANSACTION_addAnnotations, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply
                            .readTypedObject(
                                    androidx.pdf.annotation.models.AnnotationResult.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<androidx.pdf.annotation.models.PdfAnnotation> getPageAnnotations(
                    int pageNumber) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<androidx.pdf.annotation.models.PdfAnnotation> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pageNumber);
                    mRemote.transact(Stub.TRANSACTION_getPageAnnotations, _data, _reply, 0);
                    _reply.readException();
                    // The annotations come back as a size-prefixed list of PdfAnnotation.
                    _result = _reply.createTypedArrayList(
                            androidx.pdf.annotation.models.PdfAnnotation.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public androidx.pdf.annotation.models.AnnotationResult applyEdits(
                    java.util.List<androidx.pdf.annotation.models.PdfAnnotationData> pageEdits)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                androidx.pdf.annotation.models.AnnotationResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 is used for request elements; the stub writes its replies with
                    // PARCELABLE_WRITE_RETURN_VALUE instead.
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(_data, pageEdits, 0);
                    mRemote.transact(Stub.TRANSACTION_applyEdits, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply
                            .readTypedObject(
                                    androidx.pdf.annotation.models.AnnotationResult.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public androidx.pdf.annotation.models.AddEditResult addEdit(
                    java.util.List<androidx.pdf.annotation.models.PdfAnnotationData> edits)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                androidx.pdf.annotation.models.AddEditResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same list encoding as applyEdits, with its own transaction code.
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(_data, edits, 0);
                    mRemote.transact(Stub.TRANSACTION_addEdit, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply
                            .readTypedObject(
                                    androidx.pdf.annotation.models.AddEditResult.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public androidx.pdf.annotation.models.ModifyEditResult updateEdit(
                    java.util.List<androidx.pdf.annotation.models.PdfAnnotationData> edits)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                androidx.pdf.annotation.models.ModifyEditResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same list encoding again; the reply is read as a ModifyEditResult.
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(_data, edits, 0);
                    mRemote.transact(Stub.TRANSACTION_updateEdit, _data, _reply,
                            0);
                    _reply.readException();
                    _result = _reply
                            .readTypedObject(
                                    androidx.pdf.annotation.models.ModifyEditResult.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public androidx.pdf.annotation.models.ModifyEditResult removeEdit(
                    java.util.List<androidx.pdf.annotation.models.EditId> editIds)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                androidx.pdf.annotation.models.ModifyEditResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The ids go out as a size-prefixed list and are read back with EditId's
                    // CREATOR.
                    androidx.pdf.PdfDocumentRemote._Parcel.writeTypedList(_data, editIds, 0);
                    mRemote.transact(Stub.TRANSACTION_removeEdit, _data, _reply,
                            0);
                    _reply.readException();
                    _result = _reply
                            .readTypedObject(
                                    androidx.pdf.annotation.models.ModifyEditResult.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public androidx.pdf.annotation.models.PaginatedAnnotations getAllPageAnnotations(
                    int pageNumber) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                androidx.pdf.annotation.models.PaginatedAnnotations _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The page number is the single argument.
                    _data.writeInt(pageNumber);
                    mRemote.transact(Stub.TRANSACTION_getAllPageAnnotations, _data, _reply,
                            0);
                    _reply.readException();
                    _result = _reply
                            .readTypedObject(
                                    androidx.pdf.annotation.models.PaginatedAnnotations.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public androidx.pdf.annotation.models.PaginatedAnnotations getBatchedPageAnnotations(
                    int pageNumber,
                    int pagesToRead) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                androidx.pdf.annotation.models.PaginatedAnnotations _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pageNumber);
                    // pagesToRead is written second, after pageNumber, as the stub expects.
                    _data.writeInt(pagesToRead);
                    mRemote.transact(Stub.TRANSACTION_getBatchedPageAnnotations, _data,
                            _reply, 0);
                    _reply.readException();
                    _result = _reply
                            .readTypedObject(
                                    androidx.pdf.annotation.models.PaginatedAnnotations.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Default implementation that does nothing and returns default values.
     */
    public static class Default implements androidx.pdf.PdfDocumentRemote {
        /**
         * Opens the given file, using the password if one is given.
         */
        @Override
        public int openPdfDocument(android.os.ParcelFileDescriptor pfd,
                java.lang.String password) throws android.os.RemoteException {
            // Returns 0 for any input and leaves the descriptor and password untouched.
            return 0;
        }

        /**
         * Returns the page count of the PDF document.
         */
        @Override
        public int numPages() throws android.os.RemoteException {
            // Reports zero pages in every case.
            return 0;
        }

        /**
         * Returns the dimensions of the given page.
         */
        @Override
        public androidx.pdf.models.Dimensions getPageDimensions(int pageNumber)
                throws android.os.RemoteException {
            // Gives null for every page number.
            return null;
        }

        /**
         * Returns a {@link Bitmap} for the given page at the desired width and height
         */
        @Override
        public android.graphics.Bitmap getPageBitmap(int pageNumber, int width,
                int height) throws android.os.RemoteException {
            // Returns null whatever size is asked for.
            return null;
        }

        /**
         * Returns a Bitmap for the requested tile region of a specific page.
         */
        @Override
        public android.graphics.Bitmap getTileBitmap(int pageNumber, int tileWidth,
                int tileHeight, int tileSize, int tileType, int width,
                int height) throws android.os.RemoteException {
            // Returns null for any arguments.
            return null;
        }

        /**
         * Returns the text of the given page.
         */
        @Override
        public java.util.List<android.graphics.pdf.content.PdfPageTextContent> getPageText(
                int pageNumber) throws android.os.RemoteException {
            // Returns null, not an empty list.
            return null;
        }

        /**
         * Searches {@code query} string in a given page {@code pageNumber}.
         *
         * @return List of text occurrences on the given page along with their bounds
         */
        @Override
        public java.util.List<android.graphics.pdf.models.PageMatchBounds> searchPageText(
                int pageNumber,
                java.lang.String query) throws android.os.RemoteException {
            // Returns null for any page and query.
            return null;
        }

        /**
         * Selects the text between the start and end boundaries of the page.
         *
         * @return the selection made on the page
         */
        @Override
        public android.graphics.pdf.models.selection.PageSelection selectPageText(int pageNumber,
                android.graphics.pdf.models.selection.SelectionBoundary start,
                android.graphics.pdf.models.selection.SelectionBoundary end)
                throws android.os.RemoteException {
            // Returns null regardless of the boundaries.
            return null;
        }

        /**
         * Returns the list of web links in the given page.
         */
        @Override
        public java.util.List<android.graphics.pdf.content.PdfPageLinkContent> getPageExternalLinks(
                int pageNumber) throws android.os.RemoteException {
            // Returns null, not an empty list.
            return null;
        }

        /**
         * Returns the list of go to links in the given page.
         */
        @Override
        public java.util.List<android.graphics.pdf.content.PdfPageGotoLinkContent> getPageGotoLinks(
                int pageNumber) throws android.os.RemoteException {
            // Returns null, not an empty list.
            return null;
        }

        /**
         * Returns the list of image metadata present in the given page.
         */
        @Override
        public java.util.List<android.graphics.pdf.content.PdfPageImageContent> getPageImageContent(
                int pageNumber) throws android.os.RemoteException {
            // Returns null, not an empty list.
            return null;
        }

        /**
         * Checks if the PDF is linearized or not.
         */
        @Override
        public boolean isPdfLinearized() throws android.os.RemoteException {
            // Reports false in every case.
            return false;
        }

        /**
         * Returns the type of form filling being used.
         */
        @Override
        public int getFormType() throws android.os.RemoteException {
            // Returns 0 in every case.
            return 0;
        }

        /**
         * Called when a page is no longer needed and its resources can be released.
         */
        @Override
        public void releasePage(int pageNumber) throws android.os.RemoteException {
        }

        /**
         * Closes the PDF document.
         */
        @Override
        public void closePdfDocument() throws android.os.RemoteException {
        }

        /**
         * Returns the form field widgets present in the given page of the PDF.
         * @param page the page number
         * @return a list of form widgets present in the PDF.
         */
        @Override
        public java.util.List<android.graphics.pdf.models.FormWidgetInfo> getFormWidgetInfos(
                int page) throws android.os.RemoteException {
            // Returns null for every page.
            return null;
        }

        /**
         * Returns the form widgets present in the given page of the PDF, filtered by field type.
         * @param page the page number
         * @param widgetTypes types of widgets allowed in response.
         * @return a list of form widgets of given types present in the PDF.
         */
        @Override
        public java.util.List<android.graphics.pdf.models.FormWidgetInfo> getFormWidgetInfosOfType(
                int page, int[] widgetTypes) throws android.os.RemoteException {
            // Returns null whatever types are asked for.
            return null;
        }

        /**
         * Applies form field change to the page.
         *
         * @param pageNum    page where editing has to made.
         * @param editRecord Change to be made.
         * @return List of bounds that were updated.
         */
        @Override
        public java.util.List<android.graphics.Rect> applyEdit(int pageNum,
                android.graphics.pdf.models.FormEditRecord editRecord)
                throws android.os.RemoteException {
            // Returns null and applies nothing.
            return null;
        }

        /**
         * Writes modified document to a destination.
         *
         * @param destinationFd     Output file destination.
         * @param removePasswords   Remove all passwords during write.
         */
        @Override
        public void write(android.os.ParcelFileDescriptor destinationFd,
                boolean removePasswords) throws android.os.RemoteException {
        }

        /**
         * Adds new annotations to the existing annotations.
         *
         * @param pfd          ParcelFileDescriptor containing the serialized data of the annotation to be added
         * @return an {@link AnnotationResult} describing the outcome
         */
        @Override
        public androidx.pdf.annotation.models.AnnotationResult addAnnotations(
                android.os.ParcelFileDescriptor pfd) throws android.os.RemoteException {
            // Returns null and reads nothing from the descriptor.
            return null;
        }

        /**
         * Gets the list of annotations for a page.
         *
         * @param pageNum the page number of the page
         * @return the list of annotation data for the given page
         */
        @Override
        public java.util.List<androidx.pdf.annotation.models.PdfAnnotation> getPageAnnotations(
                int pageNum) throws android.os.RemoteException {
            // Returns null for every page.
            return null;
        }

        /**
         * Applies annotation changes to the page.
         *
         * @param pageEdits List of edit records.
         * @return an {@link AnnotationResult} describing the outcome
         */
        @Override
        public androidx.pdf.annotation.models.AnnotationResult applyEdits(
                java.util.List<androidx.pdf.annotation.models.PdfAnnotationData> pageEdits)
                throws android.os.RemoteException {
            // Returns null and applies nothing.
            return null;
        }

        /**
         * Adds new annotations to the PDF document.
         *
         * @param edits A list of {@link PdfAnnotationData} objects to be added.
         * @return An {@link AddEditResult} object for the added annotations.
         */
        @Override
        public androidx.pdf.annotation.models.AddEditResult addEdit(
                java.util.List<androidx.pdf.annotation.models.PdfAnnotationData> edits)
                throws android.os.RemoteException {
            // Returns null and adds nothing.
            return null;
        }

        /**
         * Updates a list of existing annotations.
         *
         * @param edits A list of {@link PdfAnnotationData} objects to update.
         * @return A {@link ModifyEditResult} object for the updated annotations.
         */
        @Override
        public androidx.pdf.annotation.models.ModifyEditResult updateEdit(
                java.util.List<androidx.pdf.annotation.models.PdfAnnotationData> edits)
                throws android.os.RemoteException {
            // Returns null and updates nothing.
            return null;
        }

        /**
         * Removes annotations from the document.
         *
         * @param editIds A list of {@link EditId} objects identifying the annotations to remove.
         * @return A {@link ModifyEditResult} object for the removed annotations.
         */
        @Override
        public androidx.pdf.annotation.models.ModifyEditResult removeEdit(
                java.util.List<androidx.pdf.annotation.models.EditId> editIds)
                throws android.os.RemoteException {
            // Returns null and removes nothing.
            return null;
        }

        /**
         * Loads and returns all {@link PdfAnnotation}s for the specified page.
         *
         * @param pageNumber The index of the page to retrieve annotations from.
         * @return A {@link PaginatedAnnotations} object containing the annotations found.
         */
        @Override
        public androidx.pdf.annotation.models.PaginatedAnnotations getAllPageAnnotations(
                int pageNumber) throws android.os.RemoteException {
            // Returns null for every page.
            return null;
        }

        /**
         * Loads and returns the annotations for a specific range of pages.
         *
         * @param pageNumber The starting page index for retrieving the annotations.
         * @param pagesToRead The number of pages to read starting from {@code pageNumber}.
         * @return A {@link PaginatedAnnotations} object containing the requested annotations.
         */
        @Override
        public androidx.pdf.annotation.models.PaginatedAnnotations getBatchedPageAnnotations(
                int pageNumber, int pagesToRead) throws android.os.RemoteException {
            // Returns null for any range.
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            // No binder stands behind this object, so asBinder returns null; it cannot be passed
            // to another process.
            return null;
        }
    }

    /**
     * Holds the list writer shared by Stub replies and Proxy requests, so both ends encode lists
     * the same way.
     */
    @SuppressWarnings("deprecation")
    class _Parcel {
        /**
         * Writes a typed list into a parcel: the size first (-1 for a null list),
         * followed by each element in order.
         *
         * @param out             The parcel to write the data into.
         * @param data            The list whose data will be written.
         * @param parcelableFlags The parcel flags used when writing the objects.  May be {@code 0} or {@link
         *                        Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
         */
        private static <T extends Parcelable> void writeTypedList(android.os.Parcel out, java.util.List<T> data,
                int parcelableFlags) {
            // A null list is marked with a size of -1, which createTypedArrayList on the reading
            // side turns back into null instead of an empty list.
            if (data == null) {
                out.writeInt(-1);
                return;
            }
            // The size is taken once and written before the elements; for a list of three, the
            // parcel gets 3 followed by three typed objects, and an empty list writes just 0.
            int count = data.size();
            out.writeInt(count);
            for (int i = 0; i < count; i++) {
                // Each element gets its own presence marker, so a null element is written as zero
                // and read back as null at the same position.
                out.writeTypedObject(data.get(i), parcelableFlags);
            }
        }
    }
}
