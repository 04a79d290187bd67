/*
 * Part of the stand-in engine (stubs/): the JNI bridge. It offers one native,
 * com.torrerio.standin.Bridge.bind(Class target, Class standIn, String[] names, String[] descriptors):
 * for each named method it builds a libffi closure and registers it as the native method of that
 * name and descriptor on target. The closure calls the static method of the same name and
 * descriptor on standIn and returns its result; an exception the stand-in throws stays pending,
 * so it reaches the Java caller unchanged.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	jclass standIn;
	jmethodID method;
	char result;
	int count;
	char *codes;
	ffi_type **types;
	ffi_cif cif;
} Stub;

static ffi_type *ffi_type_of(char code)
{
	switch (code) {
	case 'Z': return &ffi_type_uint8;
	case 'B': return &ffi_type_sint8;
	case 'C': return &ffi_type_uint16;
	case 'S': return &ffi_type_sint16;
	case 'I': return &ffi_type_sint32;
	case 'J': return &ffi_type_sint64;
	case 'F': return &ffi_type_float;
	case 'D': return &ffi_type_double;
	case 'V': return &ffi_type_void;
	default: return &ffi_type_pointer;
	}
}

/* One code a parameter (an object or an array is 'L'); returns the code of the result. */
static char parse_descriptor(const char *descriptor, char *codes, int *count)
{
	const char *p = descriptor + 1;
	*count = 0;
	while (*p != ')') {
		char code = *p;
		while (*p == '[') {
			p++;
			code = 'L';
		}
		if (*p == 'L') {
			p = strchr(p, ';');
			code = 'L';
		}
		p++;
		codes[(*count)++] = code;
	}
	p++;
	return (*p == '[') ? 'L' : *p;
}

static void call_stand_in(ffi_cif *cif, void *result, void **args, void *data)
{
	Stub *stub = (Stub *) data;
	JNIEnv *env = *(JNIEnv **) args[0];
	jvalue values[stub->count > 0 ? stub->count : 1];
	(void) cif;
	for (int i = 0; i < stub->count; i++) {
		void *arg = args[i + 2];
		switch (stub->codes[i]) {
		case 'Z': values[i].z = *(jboolean *) arg; break;
		case 'B': values[i].b = *(jbyte *) arg; break;
		case 'C': values[i].c = *(jchar *) arg; break;
		case 'S': values[i].s = *(jshort *) arg; break;
		case 'I': values[i].i = *(jint *) arg; break;
		case 'J': values[i].j = *(jlong *) arg; break;
		case 'F': values[i].f = *(jfloat *) arg; break;
		case 'D': values[i].d = *(jdouble *) arg; break;
		default: values[i].l = *(jobject *) arg; break;
		}
	}
	switch (stub->result) {
	case 'V': (*env)->CallStaticVoidMethodA(env, stub->standIn, stub->method, values); break;
	case 'Z': *(ffi_arg *) result = (*env)->CallStaticBooleanMethodA(env, stub->standIn, stub->method, values); break;
	case 'B': *(ffi_sarg *) result = (*env)->CallStaticByteMethodA(env, stub->standIn, stub->method, values); break;
	case 'C': *(ffi_arg *) result = (*env)->CallStaticCharMethodA(env, stub->standIn, stub->method, values); break;
	case 'S': *(ffi_sarg *) result = (*env)->CallStaticShortMethodA(env, stub->standIn, stub->method, values); break;
	case 'I': *(ffi_sarg *) result = (*env)->CallStaticIntMethodA(env, stub->standIn, stub->method, values); break;
	case 'J': *(jlong *) result = (*env)->CallStaticLongMethodA(env, stub->standIn, stub->method, values); break;
	case 'F': *(jfloat *) result = (*env)->CallStaticFloatMethodA(env, stub->standIn, stub->method, values); break;
	case 'D': *(jdouble *) result = (*env)->CallStaticDoubleMethodA(env, stub->standIn, stub->method, values); break;
	default: *(jobject *) result = (*env)->CallStaticObjectMethodA(env, stub->standIn, stub->method, values); break;
	}
}

static void throw_error(JNIEnv *env, const char *message)
{
	jclass error = (*env)->FindClass(env, "java/lang/IllegalStateException");
	if (error != NULL) {
		(*env)->ThrowNew(env, error, message);
	}
}

JNIEXPORT void JNICALL Java_com_torrerio_standin_Bridge_bind(JNIEnv *env, jclass bridge, jclass target,
		jclass standIn, jobjectArray names, jobjectArray descriptors)
{
	jsize n = (*env)->GetArrayLength(env, names);
	JNINativeMethod *methods = calloc(n > 0 ? n : 1, sizeof(JNINativeMethod));
	jclass globalStandIn = (*env)->NewGlobalRef(env, standIn);
	(void) bridge;
	for (jsize i = 0; i < n; i++) {
		jstring jname = (*env)->GetObjectArrayElement(env, names, i);
		jstring jdescriptor = (*env)->GetObjectArrayElement(env, descriptors, i);
		const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
		const char *descriptor = (*env)->GetStringUTFChars(env, jdescriptor, NULL);
		Stub *stub = calloc(1, sizeof(Stub));
		void *code = NULL;
		ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);

		stub->standIn = globalStandIn;
		stub->method = (*env)->GetStaticMethodID(env, standIn, name, descriptor);
		stub->codes = malloc(strlen(descriptor) + 1);
		stub->result = parse_descriptor(descriptor, stub->codes, &stub->count);
		stub->types = malloc(sizeof(ffi_type *) * (stub->count + 2));
		stub->types[0] = &ffi_type_pointer;
		stub->types[1] = &ffi_type_pointer;
		for (int k = 0; k < stub->count; k++) {
			stub->types[k + 2] = ffi_type_of(stub->codes[k]);
		}
		if (stub->method == NULL || closure == NULL
				|| ffi_prep_cif(&stub->cif, FFI_DEFAULT_ABI, stub->count + 2, ffi_type_of(stub->result), stub->types) != FFI_OK
				|| ffi_prep_closure_loc(closure, &stub->cif, call_stand_in, stub, code) != FFI_OK) {
			if (!(*env)->ExceptionCheck(env)) {
				throw_error(env, name);
			}
			free(methods);
			return;
		}
		methods[i].name = strdup(name);
		methods[i].signature = strdup(descriptor);
		methods[i].fnPtr = code;
		(*env)->ReleaseStringUTFChars(env, jname, name);
		(*env)->ReleaseStringUTFChars(env, jdescriptor, descriptor);
	}
	(*env)->RegisterNatives(env, target, methods, n);
	free(methods);
}
