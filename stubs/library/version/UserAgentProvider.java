// Stand-in for Firebase platforminfo's UserAgentPublisher (implemented by the tree's
// library.version.LibraryVersionsInfo): getUserAgent().
package library.version;

public interface UserAgentProvider {
    String getUserAgent();
}
