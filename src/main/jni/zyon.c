/*
 * The app's native library (libzyon), loaded by natives.NativeLoader.
 * The strings the app keeps in native code (user agent, Accept-Language, the panel API token) are
 * not part of this project: each comes back empty, and ServiceClients then sends no such header.
 */
#include <jni.h>
#include <ctype.h>
#include <stdlib.h>
#include <string.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_com_zennovex_zyon_network_ServiceClients_nativeDefaultUserAgent(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_zennovex_zyon_network_ServiceClients_nativeAcceptLanguage(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_zennovex_zyon_network_ServiceClients_nativePanelApiToken(JNIEnv *env, jobject self) { return empty(env); }

/* Each token trimmed and lower-cased (ASCII); a blank token comes back blank. */
JNIEXPORT jobjectArray JNICALL Java_com_zennovex_zyon_security_NativeFilters_nativeNormalizeTokens(JNIEnv *env, jobject self, jobjectArray tokens) {
    jsize n = (*env)->GetArrayLength(env, tokens);
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jobjectArray out = (*env)->NewObjectArray(env, n, stringClass, NULL);
    for (jsize i = 0; i < n; i++) {
        jstring token = (jstring) (*env)->GetObjectArrayElement(env, tokens, i);
        const char *text = token ? (*env)->GetStringUTFChars(env, token, NULL) : "";
        size_t start = 0, end = strlen(text);
        while (start < end && isspace((unsigned char) text[start])) start++;
        while (end > start && isspace((unsigned char) text[end - 1])) end--;
        char *copy = malloc(end - start + 1);
        for (size_t k = start; k < end; k++) copy[k - start] = (char) tolower((unsigned char) text[k]);
        copy[end - start] = '\0';
        (*env)->SetObjectArrayElement(env, out, i, (*env)->NewStringUTF(env, copy));
        free(copy);
        if (token) (*env)->ReleaseStringUTFChars(env, token, text);
    }
    return out;
}

/* True when the name, ignoring case, holds an adult marker. */
JNIEXPORT jboolean JNICALL Java_com_zennovex_zyon_security_NativeFilters_nativeIsAdultCategory(JNIEnv *env, jobject self, jstring category) {
    static const char *markers[] = { "adult", "xxx", "18+", "+18" };
    const char *text = (*env)->GetStringUTFChars(env, category, NULL);
    size_t len = strlen(text);
    char *lower = malloc(len + 1);
    for (size_t k = 0; k <= len; k++) lower[k] = (char) tolower((unsigned char) text[k]);
    (*env)->ReleaseStringUTFChars(env, category, text);
    jboolean found = JNI_FALSE;
    for (size_t m = 0; m < sizeof markers / sizeof *markers && !found; m++) {
        if (strstr(lower, markers[m])) found = JNI_TRUE;
    }
    free(lower);
    return found;
}
