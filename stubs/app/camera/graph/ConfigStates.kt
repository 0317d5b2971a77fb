// The camera graph's names for the camera pipe's camera states (e0.l1_2 and its cases).
package app.camera.graph

typealias ConfigState = e0.l1_2
typealias ConfigCameraState = e0.o1_2
typealias ConfigDefaultState = e0.m1_2
typealias ConfigFetchedState = e0.n1_2
typealias ConfigEmptyState = e0.v1_2
typealias CameraEventSource = e0.o0_2
