/*
 * Stand-in for the app's native-lib (loaded by utils/CLibController.kt). The real library hides
 * the base URLs and the API credentials; this one holds no hidden value: every function the code
 * calls returns an empty string. The "custom" flavor in GetAwaysApis points calls at customUrl.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL
Java_com_zalmefen_getaways_utils_CLibController_getU(JNIEnv *env, jobject thiz, jstring key) { return empty(env); }

JNIEXPORT jstring JNICALL
Java_com_zalmefen_getaways_utils_CLibController_getUP(JNIEnv *env, jobject thiz, jstring key) { return empty(env); }

JNIEXPORT jstring JNICALL
Java_com_zalmefen_getaways_utils_CLibController_getBaseUrlOnline(JNIEnv *env, jobject thiz, jstring flavor) { return empty(env); }

JNIEXPORT jstring JNICALL
Java_com_zalmefen_getaways_utils_CLibController_getBundleUrlOnline(JNIEnv *env, jobject thiz, jstring flavor) { return empty(env); }

JNIEXPORT jstring JNICALL
Java_com_zalmefen_getaways_utils_CLibController_getApiVersion(JNIEnv *env, jobject thiz, jstring flavor) { return empty(env); }
