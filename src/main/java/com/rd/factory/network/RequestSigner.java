package com.rd.factory.network;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.PreferenceCache;
import unnamed.UserInfo;

/**
 * The logged-in user's id, and the multipart parts of an upload built from a field map.
 */
public class RequestSigner {

    private static final RequestSigner INSTANCE = new RequestSigner();

    private RequestSigner() {
    }

    public static RequestSigner getInstance() {
        return INSTANCE;
    }

    /**
     * Null while nobody is logged in.
     */
    public String getUserId() {
        UserInfo user = PreferenceCache.getInstance().getByType(UserInfo.class);
        return user == null ? null : user.getUserId();
    }

    /**
     * One part per entry: a File becomes a file part named after the file, anything else a text
     * part. Null values are left out. Sent with @Multipart and @Part List&lt;MultipartBody.Part&gt;.
     */
    public List<MultipartBody.Part> buildRequest(Map<String, Object> fields) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                parts.add(MultipartBody.Part.createFormData(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file)));
            } else if (value != null) {
                parts.add(MultipartBody.Part.createFormData(entry.getKey(), String.valueOf(value)));
            }
        }
        return parts;
    }
}
