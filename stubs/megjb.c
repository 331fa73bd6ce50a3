/*
 * Stand-in for the game's native library megjb (the engine and game logic, not part of this
 * project). It implements only the JavaInterface natives that the Java side calls, and prints
 * what it receives through Java's System.out so that a run or a test can read it.
 */
#include <jni.h>
#include <stdio.h>

static void println(JNIEnv *env, jstring text)
{
	jclass systemClass = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, systemClass, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, systemClass, outField);
	jclass streamClass = (*env)->GetObjectClass(env, out);
	jmethodID printlnMethod = (*env)->GetMethodID(env, streamClass, "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, printlnMethod, text);
}

JNIEXPORT void JNICALL Java_org_brironor_lib_JavaInterface_GameContinue(JNIEnv *env, jclass clazz,
		jint act, jboolean isSound, jboolean isOn)
{
	char line[128];
	snprintf(line, sizeof line, "megjb GameContinue act=%d isSound=%s isOn=%s", (int) act,
			isSound ? "true" : "false", isOn ? "true" : "false");
	println(env, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_org_brironor_lib_JavaInterface_SetDialogLabelText(JNIEnv *env, jclass clazz,
		jint evenType, jstring text)
{
	jclass stringClass = (*env)->FindClass(env, "java/lang/String");
	jmethodID concat = (*env)->GetMethodID(env, stringClass, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
	char prefix[64];
	snprintf(prefix, sizeof prefix, "megjb SetDialogLabelText type=%d text=", (int) evenType);
	jstring line = (jstring) (*env)->CallObjectMethod(env, (*env)->NewStringUTF(env, prefix), concat, text);
	println(env, line);
}
