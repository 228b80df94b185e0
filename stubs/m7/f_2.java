// Stand-in for Firebase's HeartBeatConsumer (minified m7.f_2), a marker interface.
package m7;

public interface f_2 {
}
