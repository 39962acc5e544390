#import "Common/ShaderLib/GLSLCompat.glsllib"

// A sky cube face or a topology triangle lying on it: the picture's point is found from the
// position as seen from the centre, in SkyFace.frag.

uniform mat4 g_WorldViewProjectionMatrix;

attribute vec3 inPosition;

varying vec3 position;

void main() {
    position = inPosition;
    gl_Position = g_WorldViewProjectionMatrix * vec4(inPosition, 1.0);
}
