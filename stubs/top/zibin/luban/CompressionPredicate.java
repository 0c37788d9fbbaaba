// Stand-in for the Luban image compressor (not served here): decides which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    /** true: compress this path; false: hand the file back unchanged. */
    boolean apply(String path);
}
