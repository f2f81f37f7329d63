/*
 * Callback that receives a result object together with the ResultSource it came from.
 */
package unnamed;

public interface ResultCallback {

    void onResult(ResultSource source, Object obj);
}
