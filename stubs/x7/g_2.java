// Stand-in for Firebase platforminfo's UserAgentPublisher (minified x7.g_2): a = getUserAgent.
package x7;

public interface g_2 {
    String a();
}
