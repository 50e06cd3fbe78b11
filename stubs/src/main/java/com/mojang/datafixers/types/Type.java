// Stand-in for DataFixerUpper's Type; only null is passed here.
package com.mojang.datafixers.types;

public interface Type<A> {
}
