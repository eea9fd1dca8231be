// Kinds of FunctionDefiner that copy a library's SQL function-definition internals (SqlDatabase.defineFunction, FunctionBuilder parameter lists) and its line-prefix lambda (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.database;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.builder.FunctionBuilder;
import sms.app.messages.app.message.box.message.me.builder.TypeFactory;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.types.ValueType;

/**
 * Several lambdas sharing one class; {@code caseIndex} selects which body runs.
 */
public final class FunctionDefinerLibraryKinds extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Picks the body in both invoke and define; because it is final, one instance always runs the
     * same body.
     */
    public final int caseIndex;
    /**
     * Serves as the name passed to defineFunction in kind 0, as the prefix in kind 22, and as the
     * name in every parameter and optionalParameter call in define.
     */
    public final String functionName;

    /**
     * Stores both values unchecked; any caseIndex above 22 or below 0 makes invoke hand off to a
     * new FunctionDefiner.
     */
    public FunctionDefinerLibraryKinds(String functionName, int caseIndex) {
        // Lambda is given arity 1, matching the single argument of Function1.invoke.
        super(1);
        this.caseIndex = caseIndex;
        this.functionName = functionName;
    }

    /**
     * The argument's type depends on the kind: SqlDatabase for 0, FunctionBuilder for 1 to 21 and
     * String for 22; a mismatch throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object arg) {
        // Kinds 1 to 21 all route to define, which switches again on the same caseIndex to pick
        // the parameter list.
        switch (this.caseIndex) {
            case 0:
                // Kind 0 rejects a null db through Intrinsics before calling defineFunction, and
                // it returns null rather than Unit.INSTANCE.
                sms.app.messages.app.message.box.message.me.sqlite.SqlDatabase db = (sms.app.messages.app.message.box.message.me.sqlite.SqlDatabase) arg;
                Intrinsics.checkNotNullParameter(db, "db");
                db.defineFunction(this.functionName);
                return null;
            case 1:
                // Kinds 1 to 21 return Unit.INSTANCE only after define has finished registering
                // parameters.
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 2:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 3:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 4:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 5:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 6:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 7:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 8:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 9:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 10:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 11:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 12:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 13:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 14:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 15:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 16:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 17:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 18:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 19:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 20:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 21:
                define((FunctionBuilder) arg);
                return Unit.INSTANCE;
            case 22:
                // Kind 22 prepends functionName to the line; for example, functionName "> " and
                // line "hi" give "> hi", and a null line fails the Intrinsics check instead of
                // producing "> null".
                String line = (String) arg;
                Intrinsics.checkNotNullParameter(line, "line");
                return this.functionName + line;
            default:
                // 23 and any other kind: FunctionDefiner's recipient lookup-key test.
                return new FunctionDefiner(this.functionName, this.caseIndex).invoke(arg);
        }
    }

    /**
     * Registers the parameter list for the caseIndex chosen at construction, and for some kinds a
     * BOOLEAN return type; each parameter or optionalParameter call takes functionName as its
     * name, followed by one or more types from TypeFactory.
     */
    public final void define(FunctionBuilder functionBuilder) {
        switch (this.caseIndex) {
            case 1:
                // Every case first rejects a null builder through Intrinsics, naming it
                // "$this$function" in the failure.
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str = this.functionName;
                // Kind 1 makes one required parameter call with two types and no returns call;
                // kind 10 registers the same shape.
                functionBuilder.parameter(str, TypeFactory.type(), TypeFactory.type());
                return;
            case 2:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str2 = this.functionName;
                // Kind 2 registers a single required parameter with one type.
                functionBuilder.parameter(str2, TypeFactory.type());
                return;
            case 3:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str3 = this.functionName;
                // Kind 3 makes two separate required parameter calls of one type each, both using
                // functionName as the name.
                functionBuilder.parameter(str3, TypeFactory.type());
                String str4 = this.functionName;
                functionBuilder.parameter(str4, TypeFactory.type());
                return;
            case 4:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str5 = this.functionName;
                functionBuilder.parameter(str5, TypeFactory.type());
                String str6 = this.functionName;
                // Kind 4 registers one required parameter and then an optional one, with the
                // required call made first.
                functionBuilder.optionalParameter(str6, TypeFactory.type());
                return;
            case 5:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str7 = this.functionName;
                functionBuilder.parameter(str7, TypeFactory.type());
                String str8 = this.functionName;
                functionBuilder.parameter(str8, TypeFactory.type());
                String str9 = this.functionName;
                // Kind 5 registers two required parameters and then one optional parameter, each
                // with a single type.
                functionBuilder.optionalParameter(str9, TypeFactory.type());
                return;
            case 6:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str10 = this.functionName;
                // Kind 6 registers only an optional parameter, so this definition has no required
                // parameters.
                functionBuilder.optionalParameter(str10, TypeFactory.type());
                return;
            case 7:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str11 = this.functionName;
                functionBuilder.parameter(str11, TypeFactory.type(), TypeFactory.type());
                // Kind 7 has the same parameter shape as kind 1, plus a BOOLEAN return type.
                functionBuilder.returns(ValueType.BOOLEAN);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str12 = this.functionName;
                // Kinds 8 and 9 register the same optional parameter with two types.
                functionBuilder.optionalParameter(str12, TypeFactory.type(), TypeFactory.type());
                return;
            case 9:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str13 = this.functionName;
                functionBuilder.optionalParameter(str13, TypeFactory.type(), TypeFactory.type());
                return;
            case 10:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str14 = this.functionName;
                functionBuilder.parameter(str14, TypeFactory.type(), TypeFactory.type());
                return;
            case 11:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str15 = this.functionName;
                // Kind 11 registers one required parameter with three types.
                functionBuilder.parameter(str15, TypeFactory.type(), TypeFactory.type(), TypeFactory.type());
                return;
            case 12:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str16 = this.functionName;
                functionBuilder.parameter(str16, TypeFactory.type());
                String str17 = this.functionName;
                functionBuilder.parameter(str17, TypeFactory.type());
                String str18 = this.functionName;
                // Kinds 12 and 13 match: two required single-typed parameters followed by an
                // optional list-typed one.
                functionBuilder.optionalParameter(str18, TypeFactory.listType());
                return;
            case 13:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str19 = this.functionName;
                functionBuilder.parameter(str19, TypeFactory.type());
                String str20 = this.functionName;
                functionBuilder.parameter(str20, TypeFactory.type());
                String str21 = this.functionName;
                functionBuilder.optionalParameter(str21, TypeFactory.listType());
                return;
            case 14:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str22 = this.functionName;
                functionBuilder.parameter(str22, TypeFactory.type());
                String str23 = this.functionName;
                functionBuilder.parameter(str23, TypeFactory.type());
                String str24 = this.functionName;
                functionBuilder.parameter(str24, TypeFactory.type());
                // Kind 14 sets the BOOLEAN return only after all three required parameter calls.
                functionBuilder.returns(ValueType.BOOLEAN);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str25 = this.functionName;
                // Kind 15 registers one required parameter with four types, the most of any case.
                functionBuilder.parameter(str25, TypeFactory.type(), TypeFactory.type(), TypeFactory.type(), TypeFactory.type());
                return;
            case 16:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str26 = this.functionName;
                // Kind 16 mixes a plain type and a nullable type in one optional parameter; kind
                // 17 below keeps only the nullable type.
                functionBuilder.optionalParameter(str26, TypeFactory.type(), TypeFactory.nullableType());
                return;
            case 17:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str27 = this.functionName;
                functionBuilder.optionalParameter(str27, TypeFactory.nullableType());
                return;
            case 18:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str28 = this.functionName;
                // Kind 18 registers a required parameter with a plain type and a nullable type.
                functionBuilder.parameter(str28, TypeFactory.type(), TypeFactory.nullableType());
                return;
            case 19:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str29 = this.functionName;
                // Kind 19 registers a single optional list-typed parameter.
                functionBuilder.optionalParameter(str29, TypeFactory.listType());
                return;
            case 20:
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str30 = this.functionName;
                functionBuilder.parameter(str30, TypeFactory.type());
                // Kind 20 registers one required parameter and a BOOLEAN return type.
                functionBuilder.returns(ValueType.BOOLEAN);
                return;
            default:
                // Kind 21 lands here, as would any index without its own case if define is called
                // directly, such as 0 or 22; each registers two required single-typed parameters
                // and a BOOLEAN return.
                Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
                String str33 = this.functionName;
                functionBuilder.parameter(str33, TypeFactory.type());
                String str34 = this.functionName;
                functionBuilder.parameter(str34, TypeFactory.type());
                functionBuilder.returns(ValueType.BOOLEAN);
                return;
        }
    }
}
