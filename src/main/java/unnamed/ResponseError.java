/*
 * Holds the numeric code and the message parsed from an error body.
 */
package unnamed;

import com.google.gson.annotations.Expose;

/**
 * The error the server answers with.
 */
public class ResponseError extends BaseModel {
    @Expose
    public int code;
    @Expose
    public String msg;
}
