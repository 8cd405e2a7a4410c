/*
 * Keeps the signed-in user's entity in a volatile field of one shared instance. saveUserData
 * replaces it, null included, and each getter reads it once into a local, giving 0 or an empty
 * string when no user is held.
 */
package user;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * Holds the signed-in user's data.
 */
public class UserDataManager {
    private static final UserDataManager INSTANCE = new UserDataManager();
    private volatile UserDataEntity userData;

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    public int getUid() {
        UserDataEntity data = userData;
        return data == null ? 0 : data.getUid();
    }

    public String getAvatar() {
        UserDataEntity data = userData;
        return data == null ? "" : data.getAvatar();
    }

    public void saveUserData(UserDataEntity userDataEntity) {
        userData = userDataEntity;
    }
}
