package unnamed;

/**
 * Base of the Gson models: only fields marked @Expose are read and written.
 */
public abstract class BaseModel {
}
