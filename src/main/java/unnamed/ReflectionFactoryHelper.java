/*
 * Builds Kotlin reflection objects: the class-reference methods wrap the Java class in
 * ClassReference, the type helpers create or copy TypeImpl values, and several methods return
 * their argument unchanged, typed as a reflection interface. Methods that cast a KType to TypeImpl
 * or a KTypeParameter to TypeParameterImpl accept only those implementations and throw
 * ClassCastException otherwise.
 */
package unnamed;

import java.util.List;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

public class ReflectionFactoryHelper {
    public KClass classOf(Class<?> clazz) {
        return new ClassReference(clazz);
    }

    public KProperty0 asPropertyRef(PropertyReference0 property) {
        return property;
    }

    @SinceKotlin(version = "1.3")
    public String renderLambdaToString(FunctionBase lambda) {
        // Takes the first generic interface of the lambda's class, so a class that implements none
        // throws ArrayIndexOutOfBoundsException.
        String s = lambda.getClass().getGenericInterfaces()[0].
                toString();
        // A parameterized interface prints as "kotlin.jvm.functions.Function1<java.lang.String,
        // kotlin.Unit>" and becomes "Function1<java.lang.String, kotlin.Unit>"; a plain Class
        // prints with an "interface " prefix first, so it is returned unchanged.
        if (s.startsWith(FUNCTION_PACKAGE)) {
            s = s.substring(FUNCTION_PACKAGE.length());
        }
        return s;
    }

    public static final String FUNCTION_PACKAGE = "kotlin.jvm.functions.";
    public Reflection asReflection(Reflection reflection) {
        return reflection;
    }

    public KClass kClass(Class<?> clazz) {
        return new ClassReference(clazz);
    }

    @SinceKotlin(version = "1.4")
    public KTypeParameter typeParameter(Object container, String name, KVariance
            variance, boolean isReified) {
        return new TypeParameterImpl(container, name, variance, isReified);
    }

    public KFunction asFunctionReference(FunctionReference reference) {
        return reference;
    }

    @SinceKotlin(version = "1.4")
    public KType createType(KClassifier classifier, List<KTypeProjection> arguments,
                            boolean isMarkedNullable) {
        // Uses the three-argument TypeImpl constructor, while the copy methods below pass an
        // abbreviation and flags explicitly.
        return new TypeImpl(classifier, arguments, isMarkedNullable);
    }

    @SinceKotlin(version = "1.4")
    public void setUpperBounds(KTypeParameter typeParameter, List<KType> bounds) {
        ((TypeParameterImpl) typeParameter).setUpperBounds(bounds);
    }

    public TypeSourceRef asTypeSource(TypeSource typeParameter) {
        return typeParameter;
    }

    /**
     * The label is not used, so the result matches classOf for the same class.
     */
    public KClass kClassWithLabel(Class<?> clazz, String label) {
        return new ClassReference(clazz);
    }



    @SinceKotlin(version = "1.6")
    public KType withDefinitelyNotNull(KType type) {
        TypeImpl typeImpl = (TypeImpl) type;
        // ORs 2 into the existing flags and keeps the classifier, arguments and abbreviation, so
        // calling it twice gives the same flags as calling it once.
        return new TypeImpl(type.getClassifier(), type.getArguments(), typeImpl.getAbbreviation()
                , typeImpl.getFlags() | 2);
    }

    public KDeclarationContainer packageRef(Class<?> jClass, String moduleName) {
        return new PackageReference(jClass, moduleName);
    }

    @SinceKotlin(version = "1.6")
    public KType withNullability(KType type) {
        TypeImpl typeImpl = (TypeImpl) type;
        // Works like withDefinitelyNotNull but ORs in 4, so both bits can be set together:
        // applying both methods to flags 0 gives 6.
        return new TypeImpl(type.getClassifier(), type.getArguments(), typeImpl.getAbbreviation()
                , typeImpl.getFlags() | 4);
    }

    @SinceKotlin(version = "1.6")
    public KType withAbbreviation(KType type, KType abbreviation) {
        // Replaces only the abbreviation and keeps the flags, so the given type must still be a
        // TypeImpl.
        return new TypeImpl(type.getClassifier(), type.getArguments(), abbreviation
                , ((TypeImpl) type).getFlags());
    }

    /**
     * As with kClassWithLabel, the second argument is ignored.
     */
    public KClass kClassWithName(Class<?> clazz, String label) {
        return new ClassReference(clazz);
    }


    public Lookups asLookup(LookupImpl lookupImpl) {
        return lookupImpl;
    }

    public TypeParam asTypeParam(TypeParamImpl typeParamImpl) {
        return typeParamImpl;
    }

    @SinceKotlin(version = "1.1")
    public String renderLambda(Lambda lambda) {
        // Lambda implements FunctionBase, so this reuses the same prefix-stripping rendering.
        return renderLambdaToString(lambda);
    }

    public FunctionRef asFunctionRef(FunctionImpl functionImpl) {
        return functionImpl;
    }
}
