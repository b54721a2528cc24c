/*
 * Stand-in for the R818 audio board's native library (libr818AudioCtrl.so). The board is a device
 * and is not rebuilt here: this library only keeps what it is given, each room's channel and
 * volume, so that R818AudioCtrl runs off the board. It holds the natives that the Java code calls.
 */
#include <jni.h>

static jint area1Channel;
static jint area2Channel;
static jint mainVolume;
static jint otherVolume;

JNIEXPORT void JNICALL Java_com_cyratra_utils_R818AudioCtrl_mainToChannel(JNIEnv *env, jclass cls, jint channel) {
    area1Channel = channel;
}

JNIEXPORT void JNICALL Java_com_cyratra_utils_R818AudioCtrl_otherToChannel(JNIEnv *env, jclass cls, jint channel) {
    area2Channel = channel;
}

JNIEXPORT void JNICALL Java_com_cyratra_utils_R818AudioCtrl_setMainVolume(JNIEnv *env, jclass cls, jint value) {
    mainVolume = value;
}

JNIEXPORT jint JNICALL Java_com_cyratra_utils_R818AudioCtrl_getMainVolume(JNIEnv *env, jclass cls) {
    return mainVolume;
}

JNIEXPORT void JNICALL Java_com_cyratra_utils_R818AudioCtrl_setOtherVolume(JNIEnv *env, jclass cls, jint value) {
    otherVolume = value;
}

JNIEXPORT jint JNICALL Java_com_cyratra_utils_R818AudioCtrl_getOtherVolume(JNIEnv *env, jclass cls) {
    return otherVolume;
}

JNIEXPORT jint JNICALL Java_com_cyratra_utils_R818AudioCtrl_getArea1Channel(JNIEnv *env, jclass cls) {
    return area1Channel;
}

JNIEXPORT jint JNICALL Java_com_cyratra_utils_R818AudioCtrl_getArea2Channel(JNIEnv *env, jclass cls) {
    return area2Channel;
}
