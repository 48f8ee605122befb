/*
 * Sends every message of one channel to a single FirebaseStorageApi method, picked by the number n
 * fixed at construction; ApiWrapper.onMessage supplies the argument list and replies with the
 * method's return value. Numbers 0 to 18 follow the interface's declaration order, so n = 9
 * reaches taskCancel.
 */
package firebasestorage;

import java.util.List;

import app.plugins.ApiWrapper;

// Calls the Firebase Storage api method numbered n.
public class FirebaseStorageWrapper extends ApiWrapper<FirebaseStorageApi> {
    public FirebaseStorageWrapper(FirebaseStorageApi api, int n) {
        super(api, n);
    }

    @Override
    protected Object call(List<Object> args) {
        return switch (n) {
            case 0 -> api.getReferencebyPath(args);
            case 1 -> api.referenceGetData(args);
            case 2 -> api.referencePutData(args);
            case 3 -> api.referencePutString(args);
            case 4 -> api.referencePutFile(args);
            case 5 -> api.referenceDownloadFile(args);
            case 6 -> api.referenceUpdateMetadata(args);
            case 7 -> api.taskPause(args);
            case 8 -> api.taskResume(args);
            case 9 -> api.taskCancel(args);
            case 10 -> api.setMaxOperationRetryTime(args);
            case 11 -> api.setMaxUploadRetryTime(args);
            case 12 -> api.setMaxDownloadRetryTime(args);
            case 13 -> api.useStorageEmulator(args);
            case 14 -> api.referenceDelete(args);
            case 15 -> api.referenceGetDownloadURL(args);
            case 16 -> api.referenceGetMetaData(args);
            case 17 -> api.referenceList(args);
            case 18 -> api.referenceListAll(args);
            // A number outside 0 to 18 fails only when a message arrives, and the thrown exception
            // leaves the reply unsent.
            default -> throw new IllegalArgumentException("No Firebase Storage method " + n);
        };
    }
}
