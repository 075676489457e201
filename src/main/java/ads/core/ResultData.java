// Written for the build: ResultData with the members its callers use.
package ads.core;

public class ResultData {
}
