/*
 * Immutable UI model describing one entry by its enum type, display title, image resource id and a
 * visibility flag. Equality and hashing cover all four fields, so the objects can be compared and
 * used as keys. The type is the only field checked for null at construction.
 */
package app.aldevia;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_frame.dialog.func.AldeViaEnum;

public final class AldeViaUIModel {

    public final AldeViaEnum type;
    public final String title;
    public final int imgRes;
    public final boolean isInvisible;

    public AldeViaUIModel(AldeViaEnum type, String title, int imgRes, boolean isInvisible) {
        // A null type throws here, so hashCode and equals can rely on it being present; the title
        // may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.title = title;
        this.imgRes = imgRes;
        this.isInvisible = isInvisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AldeViaUIModel)) {
            return false;
        }
        AldeViaUIModel aldeViaUIModel = (AldeViaUIModel) obj;
        return this.type == aldeViaUIModel.type && Intrinsics.areEqual(this.title, aldeViaUIModel.title) && this.imgRes == aldeViaUIModel.imgRes && this.isInvisible == aldeViaUIModel.isInvisible;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over type, title (Objects.hashCode gives 0 for null) and
        // imgRes. For example, type hash 1, title hash 2 and imgRes 3 give ((31 + 2) * 31 + 3) *
        // 31 = 31806.
        int result = ((this.type.hashCode() * 31 + Objects.hashCode(this.title)) * 31 + this.imgRes) * 31;
        // The flag adds 1 when invisible and 0 otherwise, so the visible and invisible variants of
        // the same model differ by exactly 1.
        int invisibleHash = this.isInvisible ? 1 : 0;
        if (invisibleHash != 0) {
            invisibleHash = 1;
        }
        return result + invisibleHash;
    }

    @Override
    public final String toString() {
        return "AldeViaUIModel(type=" + this.type + ", title=" + this.title + ", imgRes=" + this.imgRes + ", isInvisible=" + this.isInvisible + ")";
    }
}
