package firebasestorage;

import java.util.List;

/**
 * Handed in by the plugin's caller: one method per Firebase Storage channel, taking the message's argument
 * list (null when there is none) and returning the reply.
 */
public interface FirebaseStorageApi {
    /**
     * FirebaseStorageWrapper calls these by number in this order, 0 for getReferencebyPath through
     * 18 for referenceListAll, and each channel's name ends with its method's name.
     */
    Object getReferencebyPath(List<Object> args);

    Object referenceGetData(List<Object> args);

    Object referencePutData(List<Object> args);

    Object referencePutString(List<Object> args);

    Object referencePutFile(List<Object> args);

    Object referenceDownloadFile(List<Object> args);

    Object referenceUpdateMetadata(List<Object> args);

    Object taskPause(List<Object> args);

    Object taskResume(List<Object> args);

    Object taskCancel(List<Object> args);

    Object setMaxOperationRetryTime(List<Object> args);

    Object setMaxUploadRetryTime(List<Object> args);

    Object setMaxDownloadRetryTime(List<Object> args);

    Object useStorageEmulator(List<Object> args);

    Object referenceDelete(List<Object> args);

    Object referenceGetDownloadURL(List<Object> args);

    Object referenceGetMetaData(List<Object> args);

    Object referenceList(List<Object> args);

    Object referenceListAll(List<Object> args);
}
