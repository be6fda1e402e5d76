/*
 * Serializable share payload whose five string fields carry Gson's Expose, so a Gson instance that
 * honours that annotation reads and writes all of them.
 */
package unnamed;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ShareInfo extends BaseModel implements Serializable {

    private static final long serialVersionUID = -1227939717518142102L;
 
    @Expose
    public String shareDesc;
    @Expose
    public String shareTitle;
    @Expose
    public String shareUrl;
    @Expose
    public String shareIcon;
    @Expose
    public String shareCallback;

    
}
