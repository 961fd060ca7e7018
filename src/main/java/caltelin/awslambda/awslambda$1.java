package caltelin.awslambda;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypedescType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class awslambda$1 {

    /**
     * Module initialiser written as a resumable state machine. On a yield it saves its locals in a
     * frame and returns, and the next call on the same strand continues from the saved state.
     */
    public static Object ballerinax_awslambda_0_0_0__init_0(Strand strand) {
        // A cancelled strand stops before any restore or work.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVar = null;
        MapValue functions = null;
        Object initInvocationContext = null;
        String pollingUrl = null;
        MapValue generateContext = null;
        int programState = 0;
        // Restore locals when resuming a yielded strand
        if (strand.resumeIndex > 0) {
            // Frames form a stack; the pre-decrement pops the frame pushed when this call last
            // yielded.
            ballerinax_awslambda_0_0_0__init_0Frame frame = (ballerinax_awslambda_0_0_0__init_0Frame) strand.frames[--strand.resumeIndex];
            resumeVar = frame._0;
            functions = frame._1;
            initInvocationContext = frame._4;
            generateContext = frame._5;
            pollingUrl = frame._7;
            programState = frame.state;
        }
        switch (programState) {
            // Case 0 falls through to case 1, so the functions map is built only once. A resumed
            // call starts at state 1 and skips case 0.
            case 0:
            {
                List<BType> tupleTypes = new ArrayList<>();
                tupleTypes.add(new BFunctionType(
                        new BType[]{___init.$type$Context, BTypes.typeAnydata},
                        null,
                        new BUnionType(new BType[]{BTypes.typeJSON, BTypes.typeError}, 5)));
                tupleTypes.add(new BTypedescType(BTypes.typeAnydata));
                BTupleType stringsTuple = new BTupleType(tupleTypes, null, 0);

                functions = new MapValueImpl(new BMapType(stringsTuple));

                ___init.functions = functions;
            }
            case 1:
                programState = 1;
                generateContext = code.$annot_func$0(strand);
                // The result is not ready yet, so break out to save the frame and rerun state 1 on
                // resume.
                if (strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(___init.$annotation_data, "generateContext", generateContext);
                resumeVar = null;
            case 2:
                return resumeVar;
            case 3:
                return resumeVar;
            case 4:
                return resumeVar;
            default:
                break;
        }
        // Save locals so the strand can resume here
        ballerinax_awslambda_0_0_0__init_0Frame frame = new ballerinax_awslambda_0_0_0__init_0Frame();
        frame._0 = resumeVar;
        frame._1 = functions;
        frame._4 = initInvocationContext;
        frame._5 = generateContext;
        frame._7 = pollingUrl;
        frame.state = programState;
        strand.frames[strand.resumeIndex++] = frame;
        return resumeVar;
    }
}
